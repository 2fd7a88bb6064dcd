/*
 * Handles action 6003 by writing feedback XML files for a business date and then marking the
 * source records as processed, all in one transaction session. Env types 1 and 2 load file
 * envelopes with their items and write one file per envelope. Env type 32 loads return items
 * grouped by IB code and app ID and writes one file per group. Success commits and reports the
 * count as successes; any exception rolls back and reports the count reached as failures.
 */
package com.raldanix.inf.bl.co;

import com.raldanix.beftn.bean.BatchResultBean;
import com.raldanix.beftn.bean.InfFileEnvBean;
import com.raldanix.beftn.bean.InfItemInfoBean;
import com.raldanix.beftn.bean.RequestBean;
import com.raldanix.beftn.bl.BLDataList;
import com.raldanix.beftn.bl.co.SecurityGateCO;
import com.raldanix.core.common.DataCarrier;
import com.raldanix.core.exception.BusinessException;
import com.raldanix.core.exception.SystemException;
import com.raldanix.inf.InfDictionary;
import com.raldanix.inf.bean.InfEnvelope;
import com.raldanix.inf.bl.InfDBAccessBL;
import com.raldanix.inf.bl.InfDataProcessor;
import com.raldanix.inf.bl.InfFileHandler;
import com.raldanix.tx.TxController;

import java.util.ArrayList;
import java.util.Date;
import java.util.Map;
import java.util.Set;

public class GenerateINFFeedbackBLCO extends SecurityGateCO {
    public DataCarrier execute(DataCarrier reqCarrier) throws SystemException, BusinessException {
        // Runs before the action key is looked at, so it applies to every request, not only 6003.
        verifyAccess(reqCarrier);
        TxController txController = TxController.getInstance();
        int actionKey = reqCarrier.getActionKey();
        DataCarrier resDataCarrier = new DataCarrier(actionKey);

        switch (actionKey) {
            case 6003:
                RequestBean reqBean = (RequestBean) reqCarrier.retrieveData(BLDataList.DATA_REQUEST);

                // Check for zero length
                if (reqBean == null) {
                    throw new SystemException("ZERO_LENGTH",
                            new String[]{"Required paramters"});
                }

                // Check for business date
                Date businessDate = reqBean.getBusinessDate();
                if (businessDate == null) {
                    throw new BusinessException("errors.required",
                            new String[]{"Business date"});
                }
                BatchResultBean batchResultBean = new BatchResultBean();
                // Every path below ends by committing or rolling back this session, which also
                // backs the DB access object.
                int txSessionID = txController.initPersistance();
                // Kept outside the try so the catch can report it: in the returns branch it counts
                // files started, so if the third of five groups throws, the failure count is 3.
                int count = 0;
                try {
                    InfDBAccessBL infDBAccessBL = new InfDBAccessBL(txSessionID);
                    if (reqBean.getEnvType() == 2 || reqBean.getEnvType() == 1) {
                        ArrayList<InfFileEnvBean> infFileEnvList = infDBAccessBL.fetchInfFileEnvBeanwithItems(reqBean);
                        // Set to the full envelope count before any file is written, so a failure
                        // on any envelope reports them all as failures.
                        count = infFileEnvList.size();
                        InfDataProcessor infDataProcessor = new InfDataProcessor();
                        for (InfFileEnvBean infFileEnvBean : infFileEnvList) {
                            InfFileHandler infFileHandler = new InfFileHandler();
                            // The file name comes from the business date, the feedback file type
                            // and each envelope's creator IB code and app ID.
                            String fileNameWithPath = infFileHandler.generateINFFeedbackFileName(reqBean.getBusinessDate(),
                                    InfDictionary.FILETYPE_INF_FEEDBACK_FILE, infFileEnvBean.getCreatorIBCode(), infFileEnvBean.getAppID());
                            InfEnvelope infEnvelope = infDataProcessor.makeInfEnvelope(infFileEnvBean);
                            infFileHandler.generateXML(infEnvelope, fileNameWithPath);
                        }
                        // Runs only after every envelope's file was generated; an exception in the
                        // loop skips this update and the commit.
                        infDBAccessBL.updateinfFileEnvList(infFileEnvList);
                        txController.commitPersistance(txSessionID);
                        batchResultBean.setSuccessCount(count);
                    } else if (reqBean.getEnvType() == 32) {
                        // Outer key is the IB code, inner key the app ID as a string; each inner
                        // list holds the items for one feedback file.
                        Map<String, Map<String, ArrayList<InfItemInfoBean>>> infItemMapByIBCode = infDBAccessBL.infItemMapByIBCode(reqBean);
                        ArrayList<ArrayList<InfItemInfoBean>> successList = new ArrayList<ArrayList<InfItemInfoBean>>();
                        if (infItemMapByIBCode != null && infItemMapByIBCode.size() > 0) {
                            InfFileHandler infFileHandler = new InfFileHandler();
                            InfDataProcessor infDataProcessor = new InfDataProcessor();
                            Set<String> keySet = infItemMapByIBCode.keySet();
                            for (String ibCode : keySet) {
                                Map<String, ArrayList<InfItemInfoBean>> returnMap = infItemMapByIBCode.get(ibCode);
                                Set<String> returnMapKeySet = returnMap.keySet();
                                for (String appID : returnMapKeySet) {
                                    count++;
                                    String fileNameWithPath = infFileHandler.generateINFFeedbackFileName(reqBean.getBusinessDate(),
                                            InfDictionary.FILETYPE_INF_FEEDBACK_FILE, ibCode, Integer.parseInt(appID));
                                    ArrayList<InfItemInfoBean> returnsList = returnMap.get(appID);
                                    InfEnvelope infEnvelope = infDataProcessor.makeReturnsFeedbackBundle(returnsList,
                                            ibCode, reqBean);
                                    infFileHandler.generateXML(infEnvelope, fileNameWithPath);
                                    // One entry per written file, so the list's size is the number
                                    // of files produced.
                                    successList.add(returnsList);
                                }
                            }
                        }
                        // With no groups the state update is skipped but the session is still
                        // committed, giving a success count of 0.
                        if (successList.size() > 0) {
                            infDBAccessBL.updateInfItemState(successList);
                        }
                        count = successList.size();
                        txController.commitPersistance(txSessionID);
                        batchResultBean.setSuccessCount(count);
                    } else {
                        // Any other env type writes nothing and rolls back, leaving the result
                        // bean without a success or failure count.
                        txController.rollbackPersistance(txSessionID);
                    }
                } catch (Exception e) {
                    // The exception is swallowed: the caller learns of it only through the failure
                    // count in the returned bean.
                    txController.rollbackPersistance(txSessionID);
                    batchResultBean.setFailureCount(count);
                }
                resDataCarrier.addData(BLDataList.DATA_RESPONSE, batchResultBean);
                break;
        }
        return resDataCarrier;
    }
}
