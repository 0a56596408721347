package com.vellanex.mechanics101;

/** The Kindle store's purchase screen; it works as the Play store's one. */
public class InAppActivity extends MasterInAppClass {
}
