package com.cz.MagicPlayer.Utlis;

/**
 * The dialogs' answer to their host: onClickYes with the chosen value (null for a plain close),
 * onClickNo for a cancel.
 */
public interface DialogClickInteface {

    void onClickYes(String value);

    void onClickNo();
}
