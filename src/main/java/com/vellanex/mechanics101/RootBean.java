/*
 * Holds a root's channels in a live list created with the object; Global.rootarray keeps these
 * beans and is indexed by rootid.
 */
package com.vellanex.mechanics101;

import java.util.ArrayList;

/** One root of the catalogue and its channels. */
public class RootBean {
	private ArrayList<RootchannelBean> rootchannelBeans = new ArrayList<RootchannelBean>();

	public ArrayList<RootchannelBean> getRootchannelBeans() {
		return rootchannelBeans;
	}
}
