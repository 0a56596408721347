package com.vellanex.mechanics101;

/** One item of the inner half circle; ScrollAdapter shows one view for each. */
public class MyBean {
}
