package com.raldanix.beftn.bean;

import java.util.Date;

/**
 * A return of an instrument, of one env type, stored in t_eft_instr_return_info.
 */
public class InstrReturnInfoBean {

	private long id;
	private int envType;
	private String returnReason;
	private Date retSettlementDate;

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
	 * @return the envType
	 */
	public int getEnvType() {
		return envType;
	}
	/**
	 * @param envType the envType to set
	 */
	public void setEnvType(int envType) {
		this.envType = envType;
	}
	/**
	 * @return the returnReason
	 */
	public String getReturnReason() {
		return returnReason;
	}
	/**
	 * @param returnReason the returnReason to set
	 */
	public void setReturnReason(String returnReason) {
		this.returnReason = returnReason;
	}
	/**
	 * @return the retSettlementDate
	 */
	public Date getRetSettlementDate() {
		return retSettlementDate;
	}
	/**
	 * @param retSettlementDate the retSettlementDate to set
	 */
	public void setRetSettlementDate(Date retSettlementDate) {
		this.retSettlementDate = retSettlementDate;
	}
}
