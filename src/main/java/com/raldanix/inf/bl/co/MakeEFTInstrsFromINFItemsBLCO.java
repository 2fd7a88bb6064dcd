/*
 * Handles action 6002 by turning unprocessed INF file envelopes for a business date into
 * sender-info records, saving them and updating the envelopes in one transaction session. A static
 * lock together with a status flag in ConfigUtil lets only one run proceed. The flag is set to 1
 * on entry and put back to 0 on both validation failures and on the commit, empty and exception
 * branches, so a call made while it is 1 fails with a business error. The result bean reports the
 * number of sender records, or one failure with the exception text.
 */
package com.raldanix.inf.bl.co;

import com.raldanix.beftn.bean.BatchResultBean;
import com.raldanix.beftn.bean.InfFileEnvBean;
import com.raldanix.beftn.bean.RequestBean;
import com.raldanix.beftn.bean.SenderInfoBean;
import com.raldanix.beftn.bl.BLDataList;
import com.raldanix.beftn.bl.InstrDBAccessBL;
import com.raldanix.beftn.bl.co.SecurityGateCO;
import com.raldanix.beftn.util.ConfigUtil;
import com.raldanix.core.common.DataCarrier;
import com.raldanix.core.exception.BusinessException;
import com.raldanix.core.exception.SystemException;
import com.raldanix.inf.bl.InfDBAccessBL;
import com.raldanix.inf.bl.InfDataProcessor;
import com.raldanix.tx.TxController;

import java.util.ArrayList;
import java.util.Date;

public class MakeEFTInstrsFromINFItemsBLCO extends SecurityGateCO {	
	/**
	 * Static, so one lock is shared by every instance of this class.
	 */
	private static final Object _SYNC_MAKE_INSTR_FROM_INF_ITEM_ = new Object();

	public DataCarrier execute(DataCarrier reqCarrier) throws SystemException,BusinessException {
    	verifyAccess(reqCarrier);
		TxController txController = TxController.getInstance();		
		int actionKey = reqCarrier.getActionKey();
		DataCarrier resDataCarrier = new DataCarrier(actionKey);
		
		switch (actionKey) {
		
		case 6002:
				synchronized (_SYNC_MAKE_INSTR_FROM_INF_ITEM_) {
					// Read and set under the lock, so two threads cannot both see 0 and start.
					if(ConfigUtil.getMakeOutwardEFTStatus() == 1) {
						throw new BusinessException("error.run.process");
					}
					ConfigUtil.setMakeOutwardEFTStatus(1);
					RequestBean reqBean = (RequestBean) reqCarrier.retrieveData(BLDataList.DATA_REQUEST);			
					// Check for zero length
					if (reqBean == null) {
						ConfigUtil.setMakeOutwardEFTStatus(0);
						throw new SystemException("ZERO_LENGTH",
								new String[] { "Required paramters" });
					}
					// Check for business date
					Date businessDate = reqBean.getBusinessDate();
					if (businessDate == null) {
						ConfigUtil.setMakeOutwardEFTStatus(0);
						throw new BusinessException("errors.required",
								new String[] { "Business date" });
					}
					BatchResultBean batchResultBean = new BatchResultBean();
					// Starts at 0 so the catch can still call rollback if initPersistance itself
					// throws.
					int txSessionID = 0;
					try {
						txSessionID = txController.initPersistance();
						InfDBAccessBL infDBAccessBL = new InfDBAccessBL(txSessionID);
						InstrDBAccessBL instrDBAccessBL = new InstrDBAccessBL(txSessionID);
						ArrayList<InfFileEnvBean> infFileEnvList = infDBAccessBL.fetchInfFileEnvBeanWithUnprocessedItems(reqBean);
						ArrayList<SenderInfoBean> senderList = new ArrayList<SenderInfoBean>();
						if (infFileEnvList != null && infFileEnvList.size() > 0) {
							InfDataProcessor infDataProcessor = new InfDataProcessor();
							senderList = infDataProcessor.makeBatch(infFileEnvList);
							if(senderList != null && senderList.size() > 0) {
								instrDBAccessBL.addSenderInfos(senderList);
							}
							// Envelopes are updated even when makeBatch yields no sender records.
							infDBAccessBL.updateinfFileEnvList(infFileEnvList);
							txController.commitPersistance(txSessionID);
							ConfigUtil.setMakeOutwardEFTStatus(0);
						} else {
							txController.rollbackPersistance(txSessionID);
							ConfigUtil.setMakeOutwardEFTStatus(0);
						}
						// Counts sender records, not envelopes; a null list from makeBatch makes
						// this line throw and be recorded as a failure.
						batchResultBean.setSuccessCount(senderList.size());					
					} catch (Exception e) {
						txController.rollbackPersistance(txSessionID);
						batchResultBean.incrementFailure();
						batchResultBean.add(e.toString());
						ConfigUtil.setMakeOutwardEFTStatus(0);
					}					
					resDataCarrier.addData(BLDataList.DATA_RESPONSE,
							batchResultBean);
				}
				break;
		}
		return resDataCarrier;
	}
}
