package com.raldanix.inf.bean;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.ArrayList;

@XStreamAlias("InfItem")
public class InfItem {

	private String itemIN;
	/**
	 * Defaults to 0, InfDictionary.ITEM_STATE_UNDEFINED.
	 */
	private int itemState;
	/**
	 * Kept as text, exactly as it appears in the file.
	 */
	private String amount;
	private String itemRef;
	private InfItemReceiver receiver;
	private InfItemReturnInfo returnInfo;
	private String paymentInfo;
	private ArrayList<InfItemAddenda> addendaInfo;
	    
	/**
	 * @return the itemIN
	 */
	public String getItemIN() {
		return itemIN;
	}
	/**
	 * @param itemIN the itemIN to set
	 */
	public void setItemIN(String itemIN) {
		this.itemIN = itemIN;
	}
	/**
	 * @return the itemState
	 */
	public int getItemState() {
		return itemState;
	}
	/**
	 * @param itemState the itemState to set
	 */
	public void setItemState(int itemState) {
		this.itemState = itemState;
	}
	/**
	 * @return the amount
	 */
	public String getAmount() {
		return amount;
	}
	/**
	 * @param amount the amount to set
	 */
	public void setAmount(String amount) {
		this.amount = amount;
	}
	/**
	 * @return the itemRef
	 */
	public String getItemRef() {
		return itemRef;
	}
	/**
	 * @param itemRef the itemRef to set
	 */
	public void setItemRef(String itemRef) {
		this.itemRef = itemRef;
	}
	/**
	 * @return the receiver
	 */
	public InfItemReceiver getReceiver() {
		return receiver;
	}
	/**
	 * @param receiver the receiver to set
	 */
	public void setReceiver(InfItemReceiver receiver) {
		this.receiver = receiver;
	}
	/**
	 * @return the returnInfo
	 */
	public InfItemReturnInfo getReturnInfo() {
		return returnInfo;
	}
	/**
	 * @param returnInfo the returnInfo to set
	 */
	public void setReturnInfo(InfItemReturnInfo returnInfo) {
		this.returnInfo = returnInfo;
	}
	/**
	 * @return the paymentInfo
	 */
	public String getPaymentInfo() {
		return paymentInfo;
	}
	/**
	 * @param paymentInfo the paymentInfo to set
	 */
	public void setPaymentInfo(String paymentInfo) {
		this.paymentInfo = paymentInfo;
	}
	
	/**
	 * @return the addendaInfo
	 */
	public ArrayList<InfItemAddenda> getAddendaInfo() {
		return addendaInfo;
	}
	/**
	 * @param addendaInfo the addendaInfo to set
	 */
	public void setAddendaInfo(ArrayList<InfItemAddenda> addendaInfo) {
		this.addendaInfo = addendaInfo;
	}
	
	/**
	 * The list is created on the first add, so an item with no addenda keeps a null list.
	 */
	public void addAddenda(InfItemAddenda addenda){
		if(this.addendaInfo==null) 
			addendaInfo = new ArrayList<InfItemAddenda>();
		addendaInfo.add(addenda);
	}
	
	/**
	 * Removes the first element equal to the argument by equals, and does nothing while the list
	 * is null. Removing the last addenda leaves an empty list, not null.
	 */
	public void removeAddenda(InfItemAddenda addenda){
		if(this.addendaInfo!=null) 
			addendaInfo.remove(addenda);
	}

}
