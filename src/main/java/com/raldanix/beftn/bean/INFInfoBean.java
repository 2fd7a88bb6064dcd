package com.raldanix.beftn.bean;

import java.util.Date;
import java.util.Set;

/**
 * One imported INF file, stored in T_EFT_INF_FILE_INFO with its envelopes.
 */
public class INFInfoBean {

	private long id;
	private String fileName;
	private int instrQty;
	private double totalAmount;
	private String originIBCode;
	private Date businessDate;
	private Date processDate;
	private Set<InfFileEnvBean> eftInfEnvBean;

	/**
	 * @return the id
	 */
	public long getId() {
		return id;
	}
	/**
	 * @param id the id to set
	 */
	public void setId(long id) {
		this.id = id;
	}
	/**
	 * @return the fileName
	 */
	public String getFileName() {
		return fileName;
	}
	/**
	 * @param fileName the fileName to set
	 */
	public void setFileName(String fileName) {
		this.fileName = fileName;
	}
	/**
	 * @return the instrQty
	 */
	public int getInstrQty() {
		return instrQty;
	}
	/**
	 * @param instrQty the instrQty to set
	 */
	public void setInstrQty(int instrQty) {
		this.instrQty = instrQty;
	}
	/**
	 * @return the totalAmount
	 */
	public double getTotalAmount() {
		return totalAmount;
	}
	/**
	 * @param totalAmount the totalAmount to set
	 */
	public void setTotalAmount(double totalAmount) {
		this.totalAmount = totalAmount;
	}
	/**
	 * @return the originIBCode
	 */
	public String getOriginIBCode() {
		return originIBCode;
	}
	/**
	 * @param originIBCode the originIBCode to set
	 */
	public void setOriginIBCode(String originIBCode) {
		this.originIBCode = originIBCode;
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
	 * @return the processDate
	 */
	public Date getProcessDate() {
		return processDate;
	}
	/**
	 * @param processDate the processDate to set
	 */
	public void setProcessDate(Date processDate) {
		this.processDate = processDate;
	}
	/**
	 * @return the eftInfEnvBean
	 */
	public Set<InfFileEnvBean> getEftInfEnvBean() {
		return eftInfEnvBean;
	}
	/**
	 * @param eftInfEnvBean the eftInfEnvBean to set
	 */
	public void setEftInfEnvBean(Set<InfFileEnvBean> eftInfEnvBean) {
		this.eftInfEnvBean = eftInfEnvBean;
	}
}
