/*
 * Handles action 6001 by importing each XML file in the outward INF directory for a business date.
 * A file already recorded in the database is skipped. Any other file is parsed into an envelope,
 * turned into a file-info record, saved and committed in its own session, then moved into a
 * "complete" subfolder. A static lock and a ConfigUtil status flag allow one run at a time, and
 * the finally block clears the flag however the try is left. System and business exceptions abort
 * the run, while other exceptions are recorded and the loop goes on.
 */
package com.raldanix.inf.bl.co;

import com.raldanix.beftn.bean.BatchResultBean;
import com.raldanix.beftn.bean.INFInfoBean;
import com.raldanix.beftn.bean.RequestBean;
import com.raldanix.beftn.bl.BLDataList;
import com.raldanix.beftn.bl.co.SecurityGateCO;
import com.raldanix.beftn.ee.util.EnvelopeFileUtil;
import com.raldanix.beftn.util.ConfigUtil;
import com.raldanix.core.common.DataCarrier;
import com.raldanix.core.exception.BusinessException;
import com.raldanix.core.exception.SystemException;
import com.raldanix.inf.InfDictionary;
import com.raldanix.inf.bean.InfEnvelope;
import com.raldanix.inf.bl.InfDBAccessBL;
import com.raldanix.inf.bl.InfDataProcessor;
import com.raldanix.inf.bl.InfFileHandler;
import com.raldanix.tx.TxController;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ReadINFFileBLCO extends SecurityGateCO {
	private static final Object _SYNC_INF_FILE_READ_ = new Object();

	public DataCarrier execute(DataCarrier reqCarrier) throws SystemException,
			BusinessException {
		verifyAccess(reqCarrier);
    	TxController txController = TxController.getInstance();		
		int actionKey = reqCarrier.getActionKey();
		DataCarrier resDataCarrier = new DataCarrier(actionKey);
		
		switch (actionKey) {
		case 6001:
			
				synchronized(_SYNC_INF_FILE_READ_){
					if(ConfigUtil.getReadINFFileReadStatus() == 1) {
						throw new BusinessException("error.run.process");
					}
					ConfigUtil.setReadINFFileReadStatus(1);
					try {
						RequestBean reqBean = (RequestBean) reqCarrier
						.retrieveData(BLDataList.DATA_REQUEST);	
	
						// Check for zero length
						if (reqBean == null) {
							ConfigUtil.setReadINFFileReadStatus(0);
							throw new SystemException("ZERO_LENGTH",
									new String[] { "Required paramters" });
						}
						// Check for business date
						Date businessDate = reqBean.getBusinessDate();
						if (businessDate == null) {
							ConfigUtil.setReadINFFileReadStatus(0);
							throw new BusinessException("errors.required",
									new String[] { "Business date" });
						}	
					
						BatchResultBean batchResultBean = new BatchResultBean();
						List<String> alreadyRead  = new ArrayList<String>();
						InfFileHandler infFileHandler = new InfFileHandler();
						// The directory depends only on the business date and the outward file
						// type.
						String dirPath = infFileHandler.getInfFileDirectory(businessDate,
								InfDictionary.FILETYPE_OUTWARD_FILE, "", 0);
	
						File fileDir = new File(dirPath);
	
						EnvelopeFileUtil fileUtil = new EnvelopeFileUtil();
						String[] filenames = fileUtil.fetchXMLFiles(fileDir, 0);
	
						if (filenames != null && filenames.length > 0) {
							for (String filename: filenames){
								// A session per file means files committed earlier stay saved when
								// a later file fails.
								int txSessionID = txController.initPersistance();
								InfDBAccessBL infDBAccessBL = new InfDBAccessBL(txSessionID);
								boolean isAlreadyRead = infDBAccessBL.isAlreadyRead(filename);
								if(isAlreadyRead){
									alreadyRead.add(filename);
									// Already-read files are not moved, so they stay in the
									// directory and are checked again on each later run.
									txController.commitPersistance(txSessionID);
									System.out.println("Interface File " + filename + " has already been impored!");
								} else {							
									try {
										// Plain concatenation, so dirPath must end with a path
										// separator for this path and the complete folder path to
										// point inside the directory.
										String filenameWithPath = dirPath.concat(filename);
										InfEnvelope infEnvelope = infFileHandler.readXML(filenameWithPath);
										InfDataProcessor infDataProcessor = new InfDataProcessor();
										INFInfoBean infInfoBean = infDataProcessor.makeINFFileInfoBean(infEnvelope, filename);								
										infDBAccessBL.addFileInfo(infInfoBean);
										// Committed before the move, so the record stays saved
										// even if moving the file then throws.
										txController.commitPersistance(txSessionID);
										String completeFolder = dirPath.concat("complete");
										EnvelopeFileUtil.moveToComplete(filenameWithPath, completeFolder);
										batchResultBean.incrementSuccess();
	
										ConfigUtil.setReadINFFileReadStatus(0);
	
									} catch (SystemException e) {
										e.printStackTrace();
										batchResultBean.incrementFailure();
										batchResultBean.add(filename + "-" + e.getMessage());
										txController.rollbackPersistance(txSessionID);
										ConfigUtil.setReadINFFileReadStatus(0);
										// Rethrowing leaves execute at once: later files are not
										// processed and no result bean is added to the response.
										throw e;
									} catch (BusinessException e) {
										e.printStackTrace();
										batchResultBean.incrementFailure();
										batchResultBean.add(filename + "-" + e.getMessage());
										txController.rollbackPersistance(txSessionID);
										ConfigUtil.setReadINFFileReadStatus(0);
										throw e;
									}catch (Exception e) {
										e.printStackTrace();
										batchResultBean.incrementFailure();
										batchResultBean.add(filename + "-" + e.getMessage());
										txController.rollbackPersistance(txSessionID);
										ConfigUtil.setReadINFFileReadStatus(0);
									}
								}						
							}
							resDataCarrier.addData(BLDataList.DATA_RESPONSE,
								batchResultBean);
						}
					
						else if(filenames == null || filenames.length == 0) {
							 // No files found: the bean is returned with no counts.
							 ConfigUtil.setReadINFFileReadStatus(0);
							 resDataCarrier.addData(BLDataList.DATA_RESPONSE,
									batchResultBean);
						}
						ConfigUtil.setReadINFFileReadStatus(0);
					} finally {
						// Runs on every exit from the try, including rethrown exceptions, so a
						// failed run does not leave the flag at 1.
						ConfigUtil.setReadINFFileReadStatus(0);
					}
				}
			break;
		}
		return resDataCarrier;
	}
}
