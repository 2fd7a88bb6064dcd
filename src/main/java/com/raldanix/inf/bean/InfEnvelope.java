package com.raldanix.inf.bean;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.ArrayList;

/**
 * Root of an INF file, and readXML and generateXML also register the "Envelope" alias. The fields
 * carry no alias, so their elements use the field names, and a null field is left out of the
 * output.
 */
@XStreamAlias("Envelope")
public class InfEnvelope {
	private InfEnvelopeHeader header;
	private ArrayList<InfBundle> bundles;
	private InfControl control;
	
	/**
	 * @return the header
	 */
	public InfEnvelopeHeader getHeader() {
		return header;
	}
	/**
	 * @param header the header to set
	 */
	public void setHeader(InfEnvelopeHeader header) {
		this.header = header;
	}
	/**
	 * @return the bundles
	 */
	public ArrayList<InfBundle> getBundles() {
		return bundles;
	}
	/**
	 * @param bundles the bundles to set
	 */
	public void setBundles(ArrayList<InfBundle> bundles) {
		this.bundles = bundles;
	}
	/**
	 * @return the control
	 */
	public InfControl getControl() {
		return control;
	}
	/**
	 * @param control the control to set
	 */
	public void setControl(InfControl control) {
		this.control = control;
	}
}
