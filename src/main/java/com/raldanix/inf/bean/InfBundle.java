package com.raldanix.inf.bean;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.ArrayList;

/**
 * Serialized as element "Bundle". The header and control fields are renamed InfBundleHeader and
 * InfBundleControl, while items keeps its field name.
 */
@XStreamAlias("Bundle")
public class InfBundle {
	
	@XStreamAlias("InfBundleHeader")
	private InfBundleHeader bundleHeader;
	private ArrayList<InfItem> items;

	@XStreamAlias("InfBundleControl")
	private InfBundleControl bundleControl;
	
	/**
	 * @return the bundleHeader
	 */
	public InfBundleHeader getBundleHeader() {
		return bundleHeader;
	}

	/**
	 * @param bundleHeader the bundleHeader to set
	 */
	public void setBundleHeader(InfBundleHeader bundleHeader) {
		this.bundleHeader = bundleHeader;
	}

	/**
	 * @return the bundleControl
	 */
	public InfBundleControl getBundleControl() {
		return bundleControl;
	}

	/**
	 * @param bundleControl the bundleControl to set
	 */
	public void setBundleControl(InfBundleControl bundleControl) {
		this.bundleControl = bundleControl;
	}	
	
	/**
	 * @return the items
	 */
	public ArrayList<InfItem> getItems() {
		// Returns the stored list itself, possibly null, so changes made by the caller show in the
		// bundle.
		return items;
	}

	/**
	 * @param items the items to set
	 */
	public void setItems(ArrayList<InfItem> items) {
		this.items = items;
	}
}
