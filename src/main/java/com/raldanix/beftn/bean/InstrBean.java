package com.raldanix.beftn.bean;

import java.util.Date;
import java.util.Set;

/**
 * An EFT instrument made from an INF item, stored with its return infos.
 */
public class InstrBean {

	private String instrID;
	private int paymentType;
	private Date businessDate;
	private int state;
	private double amount;
	private int adrIndicator;
	private ReceiverInfoBean receiverInfoBean;
	private InstrAddInfo addInfoBean;
	private Set<InstrReturnInfoBean> instrReturnInfoBeans;

	/**
	 * @return the instrID
	 */
	public String getInstrID() {
		return instrID;
	}
	/**
	 * @param instrID the instrID to set
	 */
	public void setInstrID(String instrID) {
		this.instrID = instrID;
	}
	/**
	 * @return the paymentType
	 */
	public int getPaymentType() {
		return paymentType;
	}
	/**
	 * @param paymentType the paymentType to set
	 */
	public void setPaymentType(int paymentType) {
		this.paymentType = paymentType;
	}
	/**
	 * @return the businessDate
	 */
	public Date getBusinessDate() {
		return businessDate;
	}
	/**
	 * @param businessDate the businessDate to set
	 */
	public void setBusinessDate(Date businessDate) {
		this.businessDate = businessDate;
	}
	/**
	 * @return the state
	 */
	public int getState() {
		return state;
	}
	/**
	 * @param state the state to set
	 */
	public void setState(int state) {
		this.state = state;
	}
	/**
	 * @return the amount
	 */
	public double getAmount() {
		return amount;
	}
	/**
	 * @param amount the amount to set
	 */
	public void setAmount(double amount) {
		this.amount = amount;
	}
	/**
	 * @return the adrIndicator
	 */
	public int getAdrIndicator() {
		return adrIndicator;
	}
	/**
	 * @param adrIndicator the adrIndicator to set
	 */
	public void setAdrIndicator(int adrIndicator) {
		this.adrIndicator = adrIndicator;
	}
	/**
	 * @return the receiverInfoBean
	 */
	public ReceiverInfoBean getReceiverInfoBean() {
		return receiverInfoBean;
	}
	/**
	 * @param receiverInfoBean the receiverInfoBean to set
	 */
	public void setReceiverInfoBean(ReceiverInfoBean receiverInfoBean) {
		this.receiverInfoBean = receiverInfoBean;
	}
	/**
	 * @return the addInfoBean
	 */
	public InstrAddInfo getAddInfoBean() {
		return addInfoBean;
	}
	/**
	 * @param addInfoBean the addInfoBean to set
	 */
	public void setAddInfoBean(InstrAddInfo addInfoBean) {
		this.addInfoBean = addInfoBean;
	}
	/**
	 * @return the instrReturnInfoBeans
	 */
	public Set<InstrReturnInfoBean> getInstrReturnInfoBeans() {
		return instrReturnInfoBeans;
	}
	/**
	 * @param instrReturnInfoBeans the instrReturnInfoBeans to set
	 */
	public void setInstrReturnInfoBeans(Set<InstrReturnInfoBean> instrReturnInfoBeans) {
		this.instrReturnInfoBeans = instrReturnInfoBeans;
	}

	/**
	 * @return the return info of this env type, or null when there is none
	 */
	public InstrReturnInfoBean instrReturnInfoBean(int envType) {
		if (instrReturnInfoBeans != null) {
			for (InstrReturnInfoBean returnInfo : instrReturnInfoBeans) {
				if (returnInfo.getEnvType() == envType) {
					return returnInfo;
				}
			}
		}
		return null;
	}
}
