/*
 * Converts between parsed INF envelopes and the beans the EFT side stores and batches.
 * makeINFFileInfoBean flattens an InfEnvelope into an INFInfoBean that holds one InfFileEnvBean
 * with bundle and item info beans, and it marks items already imported as duplicates through a
 * per-item database session. makeBatch then takes such envelope beans, checks each bundle's sender
 * and each item's receiver, turns valid items into InstrBean objects grouped under one
 * SenderInfoBean per bundle, and writes the resulting state codes back onto the bundle and item
 * beans. makeInfEnvelope rebuilds an envelope from stored beans, refreshing each item through the
 * instrument ID that makeBatch wrote onto it. makeReturnsFeedbackBundle wraps a flat item list
 * into a one-bundle feedback envelope. The class has no fields, so the methods share state only
 * through the beans passed between them.
 */
package com.raldanix.inf.bl;

import com.raldanix.beftn.bean.DataBean;
import com.raldanix.beftn.bean.INFInfoBean;
import com.raldanix.beftn.bean.InfBundleInfoBean;
import com.raldanix.beftn.bean.InfFileEnvBean;
import com.raldanix.beftn.bean.InfItemAddendaInfoBean;
import com.raldanix.beftn.bean.InfItemInfoBean;
import com.raldanix.beftn.bean.InstrAddInfo;
import com.raldanix.beftn.bean.InstrBean;
import com.raldanix.beftn.bean.InstrReturnInfoBean;
import com.raldanix.beftn.bean.OBBean;
import com.raldanix.beftn.bean.RBBean;
import com.raldanix.beftn.bean.ReceiverInfoBean;
import com.raldanix.beftn.bean.RequestBean;
import com.raldanix.beftn.bean.SenderInfoBean;
import com.raldanix.beftn.bl.BeftnDBAccessBL;
import com.raldanix.beftn.common.AppDictionary;
import com.raldanix.beftn.common.id.IDGenerator;
import com.raldanix.beftn.ee.bean.RoutingNoBean;
import com.raldanix.beftn.ee.util.EnvelopeUtil;
import com.raldanix.beftn.util.ConfigUtil;
import com.raldanix.beftn.util.EFTBusinessUtil;
import com.raldanix.common.DateUtil;
import com.raldanix.common.StringUtil;
import com.raldanix.core.exception.BusinessException;
import com.raldanix.core.exception.SystemException;
import com.raldanix.inf.InfDictionary;
import com.raldanix.inf.bean.InfBundle;
import com.raldanix.inf.bean.InfBundleControl;
import com.raldanix.inf.bean.InfBundleHeader;
import com.raldanix.inf.bean.InfControl;
import com.raldanix.inf.bean.InfEnvelope;
import com.raldanix.inf.bean.InfEnvelopeHeader;
import com.raldanix.inf.bean.InfItem;
import com.raldanix.inf.bean.InfItemAddenda;
import com.raldanix.inf.bean.InfItemReceiver;
import com.raldanix.inf.bean.InfItemReturnInfo;
import com.raldanix.inf.bean.InfItemSender;
import com.raldanix.inf.util.INFUtil;
import com.raldanix.tx.TxController;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashSet;
import java.util.Set;

/**
 * This class converts between INF envelopes and the beans used by the EFT system: it builds INFInfoBean from an
 * InfEnvelope, SenderInfoBean/InstrBean batches from InfFileEnvBean, and InfEnvelope objects from stored data
 * 
 */

public class InfDataProcessor {

	/**
	 * <code>makeINFFileInfoBean()</code> creates a INFInfoBean that contains information about the INF bundle to be uploaded to the DB
	 * 
	 * @param infEnvelope : contains object of type <code>InfEnvelope</code> by which <code>INFInfoBean</code> object can be retrieved
	 * @param filename : contains the fileName of an INF bundle
	 * @return <code>INFInfoBean</code> contains bundle information
	 * @throws BusinessException : throws exception when a date can't be parsed
	 */
	public INFInfoBean makeINFFileInfoBean(InfEnvelope infEnvelope, String filename) throws BusinessException {
		// Read once here because every item's duplicate lookup below uses the same application ID.
		int appID = infEnvelope.getHeader().getAppID();
		INFInfoBean infInfoBean = new INFInfoBean();
		infInfoBean.setFileName(filename);
		// The instrument quantity is the count declared in the envelope control record, not a
		// count of the items actually read below.
		infInfoBean.setInstrQty(infEnvelope.getControl().getNoOfItems());

		Set<InfFileEnvBean> envBeanSet = new HashSet<InfFileEnvBean>();
		Date processDate = null;

		// When the control total is blank, the info bean's total is left unset.
		if (!StringUtil.isBlankOrNull(infEnvelope.getControl().getTotalAmount())) {
			infInfoBean.setTotalAmount(EnvelopeUtil.fromGenericAmt(infEnvelope.getControl().getTotalAmount()));
		}

		infInfoBean.setOriginIBCode(infEnvelope.getHeader().getCreatorIBCode());

		InfFileEnvBean infFileEnvBean = new InfFileEnvBean();
		infFileEnvBean.setAppID(infEnvelope.getHeader().getAppID());
		infFileEnvBean.setAppName(infEnvelope.getHeader().getAppName());
		infFileEnvBean.setEnvelopeID(infEnvelope.getHeader().getEnvelopeID());
		infFileEnvBean.setItemStateIndicator(infEnvelope.getHeader().getItemStateIndicator());

		try {
			// Formatting the system date as dd/MM/yyyy and parsing it back drops the time of day,
			// so a call made mid-afternoon stores midnight of that day as the process date.
			processDate = DateUtil.toDateWithFormat(DateUtil.toStringWithFormat(DateUtil.getSystemDate(), "dd/MM/yyyy"), "dd/MM/yyyy");

			if (!StringUtil.isBlankOrNull(infEnvelope.getHeader().getBusinessDate())) {
				// Header dates arrive as eight-digit strings in yyyyMMdd order; blank values leave
				// the matching bean date unset rather than failing.
				infInfoBean.setBusinessDate(DateUtil.toDateWithFormat(infEnvelope.getHeader().getBusinessDate(), "yyyyMMdd"));
			}

			if (!StringUtil.isBlankOrNull(infEnvelope.getHeader().getEffectiveEntryDate())) {
				infFileEnvBean.setEffectiveEntryDate(DateUtil.toDateWithFormat(infEnvelope.getHeader().getEffectiveEntryDate(), "yyyyMMdd"));
			}

			if (!StringUtil.isBlankOrNull(infEnvelope.getHeader().getBusinessDate())) {
				infFileEnvBean.setBusinessDate(DateUtil.toDateWithFormat(infEnvelope.getHeader().getBusinessDate(), "yyyyMMdd"));
			}
			if (!StringUtil.isBlankOrNull(infEnvelope.getHeader().getCreationDate())) {
				infFileEnvBean.setCreationDate(DateUtil.toDateWithFormat(infEnvelope.getHeader().getCreationDate(), "yyyyMMdd"));
			}
		} catch (ParseException e) {
			e.printStackTrace();
			throw new BusinessException("error parsing date");
		}

		infInfoBean.setProcessDate(processDate);

		infFileEnvBean.setCreationTime(infEnvelope.getHeader().getCreationTime());

		infFileEnvBean.setUserID(infEnvelope.getHeader().getUserID());
		infFileEnvBean.setCreatorIBCode(infEnvelope.getHeader().getCreatorIBCode());
		infFileEnvBean.setNoOFBundle(infEnvelope.getControl().getNoOFBundle());
		infFileEnvBean.setNoOfItems(infEnvelope.getControl().getNoOfItems());
		infFileEnvBean.setTotalAmount(EnvelopeUtil.fromGenericAmt(infEnvelope.getControl().getTotalAmount()));

		ArrayList<InfBundle> bundles = infEnvelope.getBundles();

		Set<InfBundleInfoBean> infBundleListInfo = new HashSet<InfBundleInfoBean>();

		// Each bundle yields exactly one InfBundleInfoBean, even when none of its items survive
		// the loop below.
		for (InfBundle infBundle : bundles) {
			InfBundleInfoBean infBundleInfoBean = new InfBundleInfoBean();
			// sender info
			if (infBundle.getBundleHeader().getSender() != null) {
				infBundleInfoBean.setSenderID(infBundle.getBundleHeader().getSender().getSenderID());
				infBundleInfoBean.setSenderName(infBundle.getBundleHeader().getSender().getSenderName());
				infBundleInfoBean.setSenderDescription(infBundle.getBundleHeader().getSender().getSenderDescription());
				infBundleInfoBean.setSenderDiscretionaryData(infBundle.getBundleHeader().getSender().getSenderDiscretionaryData());
			}
			infBundleInfoBean.setTransactionType(infBundle.getBundleHeader().getTransactionType());
			infBundleInfoBean.setBundleId(infBundle.getBundleHeader().getBundleID());
			infBundleInfoBean.setDrExecuted(infBundle.getBundleHeader().getDrExecuted());
			infBundleInfoBean.setNumberOfItems(infBundle.getBundleControl().getNoOfItemsInBundle());

			infBundleInfoBean.setOriginIBCode(infBundle.getBundleHeader().getOriginIbCode());
			infBundleInfoBean.setPaymentType(infBundle.getBundleHeader().getPaymentType());
			infBundleInfoBean.setState(infBundle.getBundleHeader().getState());
			infBundleInfoBean.setTotal_amount(EnvelopeUtil.fromGenericAmt(infBundle.getBundleControl().getTotalBundleAmount()));

			ArrayList<InfItem> items = infBundle.getItems();

			Set<InfItemInfoBean> infItemInfoBeanSet = new HashSet<InfItemInfoBean>();
			for (InfItem item : items) {
				// Each item gets its own persistence session, so a failure on one item rolls back
				// only that session and the loop goes on with the next item.
				TxController txController = TxController.getInstance();
				int txSessionID = txController.initPersistance();
				try {

					InfDBAccessBL infDBAccessBL = new InfDBAccessBL(txSessionID);
					InfItemInfoBean infItemInfoBean = new InfItemInfoBean();
					// The item's business date comes from the envelope's effective entry date, not
					// its business date; a parse failure here jumps to the item catch and drops
					// the item.
					if (!StringUtil.isBlankOrNull(infEnvelope.getHeader().getEffectiveEntryDate()))
						infItemInfoBean.setBusinessDate(DateUtil.toDateWithFormat(infEnvelope.getHeader().getEffectiveEntryDate(), "yyyyMMdd"));

					// Check if it was already imported.

					RequestBean request = new RequestBean();
					// Checking the existence of the IN.
					request.setFileName(filename);
					// The import check is keyed by file name, application ID, origin IB code and
					// the item's IN.
					request.setDataValue(appID);
					request.setBranchCode(infBundle.getBundleHeader().getOriginIbCode());
					request.setId(item.getItemIN());
					DataBean dataBean = new DataBean();
					dataBean.setTextValue(item.getItemIN());
					dataBean.setAdditionalTextValue(infBundle.getBundleHeader().getOriginIbCode());// here this is used as a id string
					dataBean.setIntValue(appID);

					boolean isAlreadyRead = infDBAccessBL.isItemAlreadyImported(request);
					// The session only served the lookup, so it is committed straight after the
					// check and before the item bean is filled.
					txController.commitPersistance(txSessionID);

					infItemInfoBean.setItemIN(item.getItemIN());
					infItemInfoBean.setItemRef(item.getItemRef());

					infItemInfoBean.setItemState(item.getItemState());
					// A previously imported item has its envelope state replaced with the
					// duplicate state; makeBatch only turns items whose state equals
					// ITEM_STATE_UNDEFINED into instruments.
					if (isAlreadyRead) {
						infItemInfoBean.setItemState(InfDictionary.ITEM_STATE_ITEM_DUPLICATE);
					}

					infItemInfoBean.setAmount(EnvelopeUtil.fromGenericAmt(item.getAmount()));
					if (item.getReceiver() != null) {
						infItemInfoBean.setReceivingBankRN(item.getReceiver().getReceivingBankRN());
						infItemInfoBean.setReceiverID(item.getReceiver().getReceiverID());
						infItemInfoBean.setReceiverName(EFTBusinessUtil.removeDotsHyphensFromLastWord(item.getReceiver().getReceiverName()));
						infItemInfoBean.setReceivingAccType(item.getReceiver().getReceivingAccType());
						infItemInfoBean.setReceiverAccNo(item.getReceiver().getReceiverAccNo());
					}
					if (item.getReturnInfo() != null) {
						infItemInfoBean.setItemReturnRefID(item.getReturnInfo().getItemReturnRefID());
						infItemInfoBean.setReturnCode(item.getReturnInfo().getReturnCode());
					}
					infItemInfoBean.setPaymentInfo(item.getPaymentInfo());

					ArrayList<InfItemAddenda> addendaInfo = item.getAddendaInfo();

					// addenda info
					Set<InfItemAddendaInfoBean> infItemAddendaSet = new HashSet<InfItemAddendaInfoBean>();
					// A null or empty addenda list still produces an empty set, so the item never
					// carries a null addenda collection from this method.
					if (addendaInfo != null && addendaInfo.size() != 0) {
						for (InfItemAddenda infItemAddenda : addendaInfo) {
							InfItemAddendaInfoBean infItemAddendaInfoBean = new InfItemAddendaInfoBean();
							infItemAddendaInfoBean.setPaymentInfo(infItemAddenda.getPaymentInfo());
							infItemAddendaInfoBean.setInvoiceNumber(infItemAddenda.getInvoiceNumber());
							// An unparseable invoice date is only printed; the addenda entry is
							// still kept with its invoice date left unset.
							try {
								infItemAddendaInfoBean.setInvoiceDate(DateUtil.toDateWithFormat(infItemAddenda.getInvoiceDate(), "yyyyMMdd"));
							} catch (ParseException e) {
								e.printStackTrace();
							}

							infItemAddendaInfoBean.setInvoiceGrossAmt(EnvelopeUtil.fromGenericAmt(infItemAddenda.getInvoiceGrossAmt()));
							infItemAddendaInfoBean.setAmountPaid(EnvelopeUtil.fromGenericAmt(infItemAddenda.getAmountPaid()));
							infItemAddendaInfoBean.setPurchaseOrder(infItemAddenda.getPurchaseOrder());
							infItemAddendaInfoBean.setAdjustmentAmount(EnvelopeUtil.fromGenericAmt(infItemAddenda.getAdjustmentAmount()));
							infItemAddendaInfoBean.setAdjustmentCode(infItemAddenda.getAdjustmentCode());
							infItemAddendaInfoBean.setAdjustmentDesc(infItemAddenda.getAdjustmentDesc());

							infItemAddendaSet.add(infItemAddendaInfoBean);

						}
					}

					infItemInfoBean.setAddendaInfo(infItemAddendaSet);
					// Every newly read item starts with feedback state 0.
					infItemInfoBean.setFeedbackState(0);
					infItemInfoBeanSet.add(infItemInfoBean);
				} catch (Exception e) {
					e.printStackTrace();
					txController.rollbackPersistance(txSessionID);
				}

			}

			// A bundle whose items all failed gets no item set attached at all.
			if (infItemInfoBeanSet.size() > 0) {
				infBundleInfoBean.setInfItemInfoBeanSet(infItemInfoBeanSet);
			}
			infBundleListInfo.add(infBundleInfoBean);

		}

		// Exactly one envelope bean is produced per call, carrying all bundles of the file.
		infFileEnvBean.setInfBundleList(infBundleListInfo);
		envBeanSet.add(infFileEnvBean);
		infInfoBean.setEftInfEnvBean(envBeanSet);

		return infInfoBean;
	}

	/**
	 * This method <code>makeBatch()</code> takes <code>INFFileEnvBean </code>List as parameter and extracts the sender and instrument details
	 * 
	 * @param infFileEnvList is the list of <code>InfFileEnvBean</code> which contain information to be extracted
	 * @return Collection of <code>SenderInfoBean</code> containing info and reference to instrument
	 * @throws BusinessException
	 */
	public ArrayList<SenderInfoBean> makeBatch(ArrayList<InfFileEnvBean> infFileEnvList) throws BusinessException {

		// Receives one SenderInfoBean for each bundle that yields at least one instrument.
		ArrayList<SenderInfoBean> senderList = new ArrayList<SenderInfoBean>();

		for (InfFileEnvBean infFileEnv : infFileEnvList) {

			// A bundle missing sender ID, name or description is marked BEFTN_RETURNED and
			// skipped; its items keep their states.
			for (InfBundleInfoBean infBundle : infFileEnv.getInfBundleList()) { // here each infBundle will be converted to a senderBean
				// Bundle validation.
				if (StringUtil.isBlankOrNull(infBundle.getSenderID()) || StringUtil.isBlankOrNull(infBundle.getSenderName()) || StringUtil.isBlankOrNull(infBundle.getSenderDescription())) {
					infBundle.setState(InfDictionary.ITEM_STATE_BEFTN_RETURNED);
					continue;
				}

				// Over-length sender fields reject the bundle the same way as blank ones.
				if (infBundle.getSenderID().length() > InfDictionary.SENDER_ID_MAX_LENGTH || infBundle.getSenderName().length() > InfDictionary.SENDER_NAME_MAX_LENGTH || infBundle.getSenderDescription().length() > InfDictionary.SENDER_DESCRIPTION_MAX_LENGTH) {
					infBundle.setState(InfDictionary.ITEM_STATE_BEFTN_RETURNED);
					continue;
				}

				// Discretionary data is optional; it is only checked for length when present.
				if (!StringUtil.isBlankOrNull(infBundle.getSenderDiscretionaryData()) && infBundle.getSenderDiscretionaryData().length() > InfDictionary.SENDER_DISCRETIONARY_DATA_MAX_LENGTH) {
					infBundle.setState(InfDictionary.ITEM_STATE_BEFTN_RETURNED);
					continue;
				}
				// EffectiveEntryDate
				Date effectiveEntryDate = infFileEnv.getEffectiveEntryDate();
				// An effective entry date earlier than the system date is moved forward to the
				// current date, so a file dated two days back is entered for today; a date that
				// cannot be parsed returns the bundle.
				if (DateUtil.isBefore(effectiveEntryDate, DateUtil.getSystemDate())) {
					try {
						effectiveEntryDate = DateUtil.toDateWithFormat(DateUtil.getCurrentDate(), "dd/MM/yyyy");
					} catch (ParseException e) {
						e.printStackTrace();
						infBundle.setState(InfDictionary.ITEM_STATE_BEFTN_RETURNED);
						continue;
					}
				}
				// The envelope bean's business date is overwritten once per accepted bundle; all
				// bundles of one envelope bean derive it from the same effective entry date.
				infFileEnv.setBusinessDate(effectiveEntryDate);

				SenderInfoBean sender = new SenderInfoBean();
				sender.setSenderId(infBundle.getSenderID());
				sender.setEffectiveEntryDate(effectiveEntryDate);
				sender.setSenderName(infBundle.getSenderName());
				sender.setCompanyEntryDesc(infBundle.getSenderDescription());
				sender.setCompanyDiscretionaryData(infBundle.getSenderDiscretionaryData());
				// The description date keeps the effective entry date as received, not the
				// adjusted date set two lines above.
				sender.setCompanyDescDate(infFileEnv.getEffectiveEntryDate());

				sender.setAppType(INFUtil.appType(infBundle.getTransactionType()));

				sender.setOriginIBCode(infBundle.getOriginIBCode());

				// instrBeans set creation
				Set<InstrBean> instrBeans = new HashSet<InstrBean>();

				try {

					OBBean obBean = new OBBean();
					obBean.setEnvType(1);
					// With a blank origin IB code no origin bank is set on the OB bean, but the
					// bean is still attached to the sender.
					if (!StringUtil.isBlankOrNull(infBundle.getOriginIBCode())) // retrieving the originBank's RoutingNumber
																				// from origin IBcode
					{
						try {
							// A code with no configured routing number falls back to
							// AppDictionary.TRANCATION_RN; an exception from the lookup returns
							// the bundle, and the continue moves on to the next bundle.
							RoutingNoBean routingNo = ConfigUtil.getRoutingNoByIBCode(infBundle.getOriginIBCode());
							if (routingNo != null) {
								obBean.setOrigBank(routingNo);
							} else {
								obBean.setOrigBank(new RoutingNoBean(AppDictionary.TRANCATION_RN));
							}

						} catch (Exception ex) {
							ex.printStackTrace();
							infBundle.setState(InfDictionary.ITEM_STATE_BEFTN_RETURNED);
							continue;
						}
					}

					sender.setOriginBank(obBean);

				} catch (Exception e) {
					e.printStackTrace();
				}

				// Only items still in ITEM_STATE_UNDEFINED are turned into instruments; duplicates
				// and items in any other state are passed over without being changed.
				for (InfItemInfoBean infItem : infBundle.getInfItemInfoBeanSet()) {
					if (infItem.getItemState() != InfDictionary.ITEM_STATE_UNDEFINED) { // only items in state 0 are processed
						continue;
					}

					// Receiver ID, name and account number are required and length-limited; an
					// item failing either check is marked BEFTN_RETURNED and gets no instrument.
					if (StringUtil.isBlankOrNull(infItem.getReceiverID()) || StringUtil.isBlankOrNull(infItem.getReceiverName()) || StringUtil.isBlankOrNull(infItem.getReceiverAccNo())) {
						infItem.setItemState(InfDictionary.ITEM_STATE_BEFTN_RETURNED);
						continue;
					}
					if (infItem.getReceiverID().length() > InfDictionary.RECEIVER_ID_MAX_LENGTH || infItem.getReceiverName().length() > InfDictionary.RECEIVER_NAME_MAX_LENGTH || infItem.getReceiverAccNo().length() > InfDictionary.RECEIVER_ACC_NO_MAX_LENGTH) {
						infItem.setItemState(InfDictionary.ITEM_STATE_BEFTN_RETURNED);
						continue;
					}

					InstrBean instr = new InstrBean();

					try {
						// If ID generation fails, only this item is returned; the rest of the
						// bundle still proceeds.
						instr.setInstrID(IDGenerator.generateID(101));
					} catch (SystemException e) {
						e.printStackTrace();
						infItem.setItemState(InfDictionary.ITEM_STATE_BEFTN_RETURNED);
						continue;
					}
					// The item is linked to its instrument and moved to state 9 before the
					// receiving bank is checked. A receiving routing number that fails below still
					// leaves this instrument ID on the item.
					infItem.setInstrID(instr.getInstrID()); // linking the item to its instrument
					infItem.setItemState(InfDictionary.ITEM_STATE_READY_TO_BE_AUTHORIZED);
					instr.setPaymentType(infBundle.getPaymentType());

					instr.setBusinessDate(effectiveEntryDate);
					// This initial instrument state is replaced below when the receiving bank
					// turns out to be this bank.
					instr.setState(27);

					ReceiverInfoBean receiver = new ReceiverInfoBean();
					receiver.setIndividualName(infItem.getReceiverName());
					receiver.setIndividualID(infItem.getReceiverID());
					receiver.setReceiverAccNumber(infItem.getReceiverAccNo());
					receiver.setAccType(infItem.getReceivingAccType());
					instr.setAmount(infItem.getAmount());

					try {
						RBBean rbBean = new RBBean();
						rbBean.setEnvType(1);
						// Any exception from building the routing number or reading its bank code
						// marks the item returned and leaves this instrument out of the set.
						rbBean.setReceiverBank(new RoutingNoBean(infItem.getReceivingBankRN()));
						receiver.setReceiverBank(rbBean);
						// The receiving bank code is compared with the own bank code, ignoring
						// case; on a match, both the instrument and the item are moved to
						// ITEM_STATE_ON_US.
						if (rbBean.getReceiverBank().getBankCode().equalsIgnoreCase(AppDictionary.BANK_CODE)) {
							instr.setState(InfDictionary.ITEM_STATE_ON_US);
							infItem.setItemState(InfDictionary.ITEM_STATE_ON_US);
						}

					} catch (Exception e) {
						infItem.setItemState(InfDictionary.ITEM_STATE_BEFTN_RETURNED);
						continue;
					}
					// A non-blank payment info sets the additional-info indicator and attaches an
					// add-info bean holding only that text.
					if (!StringUtil.isBlankOrNull(infItem.getPaymentInfo())) // PaymentInfo will go to AdrInfo table
					{
						instr.setAdrIndicator(1);
						InstrAddInfo instrAddInfo = new InstrAddInfo();
						instrAddInfo.setEnvType(1);
						instrAddInfo.setPaymentInfo(infItem.getPaymentInfo());
						instr.setAddInfoBean(instrAddInfo);
					}

					// InfItemAddendaInfoBean
					Set<InfItemAddendaInfoBean> addendaInfoInfoBean = infItem.getAddendaInfo();
					// With addenda present, the receiving company ID takes the receiver name, and
					// setAddInfoBean is called once for each addenda entry; each of those beans
					// also repeats the item's payment info.
					if (addendaInfoInfoBean != null && addendaInfoInfoBean.size() > 0) {
						receiver.setReceivingCompanyID(infItem.getReceiverName());
						instr.setAdrIndicator(1);
						for (InfItemAddendaInfoBean infAddenda : addendaInfoInfoBean) {
							InstrAddInfo instrAddInfo = new InstrAddInfo();
							instrAddInfo.setEnvType(1);
							instrAddInfo.setInvoiceNo(infAddenda.getInvoiceNumber());
							instrAddInfo.setInvoiceDate(infAddenda.getInvoiceDate());
							instrAddInfo.setInvoiceGrossAmount(infAddenda.getInvoiceGrossAmt());
							instrAddInfo.setAmountPaid(infAddenda.getAmountPaid());
							instrAddInfo.setAdjustmentAmount(infAddenda.getAdjustmentAmount());
							instrAddInfo.setPurchaseOrder(infAddenda.getPurchaseOrder());
							instrAddInfo.setAdjustmentCode(infAddenda.getAdjustmentCode());
							instrAddInfo.setAdjustmentDesc(infAddenda.getAdjustmentDesc());
							instrAddInfo.setPaymentInfo(infItem.getPaymentInfo());

							instr.setAddInfoBean(instrAddInfo);
						}
					}

					instr.setReceiverInfoBean(receiver);
					instrBeans.add(instr);
				}
				// one bundle-successfully set instr in set
				if (instrBeans.size() > 0) {
					sender.setInstrBeans(instrBeans);
					senderList.add(sender);
					infBundle.setState(InfDictionary.STATE_INF_TRANSFERED_TO_EFT);
				} else {
					infBundle.setState(InfDictionary.STATE_INF_BUNDLE_REJECTED);
				}
			}
		}
		return senderList;
	}

	/**
	 * generates INF Envelope from data collected from database.
	 * 
	 * @param dataBean
	 * @return <code>INFEnvelope</code>
	 * @throws BusinessException
	 * @throws SystemException
	 */
	public InfEnvelope makeInfEnvelope(InfFileEnvBean dataBean) throws BusinessException, SystemException {
		// One controller is shared across the whole envelope; each item that has an instrument ID
		// opens and commits its own short session for the lookup.
		TxController txController = TxController.getInstance();

		InfEnvelope infEnvelope = new InfEnvelope();
		InfEnvelopeHeader header = new InfEnvelopeHeader();
		ArrayList<InfBundle> bundles = new ArrayList<InfBundle>();
		InfControl control = new InfControl();

		header.setAppID(dataBean.getAppID());
		header.setAppName(dataBean.getAppName());
		header.setEnvelopeID(dataBean.getEnvelopeID());
		header.setItemStateIndicator(dataBean.getItemStateIndicator());

		// Dates are written back as yyyyMMdd strings, mirroring the parsing in
		// makeINFFileInfoBean; null dates leave the header fields unset.
		if (dataBean.getEffectiveEntryDate() != null) {
			header.setEffectiveEntryDate(DateUtil.toStringWithFormat(dataBean.getEffectiveEntryDate(), "yyyyMMdd"));
		}
		if (dataBean.getBusinessDate() != null) {
			header.setBusinessDate(DateUtil.toStringWithFormat(dataBean.getBusinessDate(), "yyyyMMdd"));
		}
		if (dataBean.getCreationDate() != null) {
			header.setCreationDate(DateUtil.toStringWithFormat(dataBean.getCreationDate(), "yyyyMMdd"));
		}

		header.setCreationTime(dataBean.getCreationTime());
		header.setUserID(dataBean.getUserID());
		header.setCreatorIBCode(dataBean.getCreatorIBCode());
		infEnvelope.setHeader(header);

		Set<InfBundleInfoBean> infBundleList = dataBean.getInfBundleList();
		// Bundles and items are emitted in the iteration order of the stored sets.
		for (InfBundleInfoBean bundle : infBundleList) {
			InfBundle infBundle = new InfBundle();
			InfBundleHeader bundleHeader = new InfBundleHeader();
			InfItemSender sender = new InfItemSender();
			sender.setSenderID(bundle.getSenderID());
			sender.setSenderName(bundle.getSenderName());
			sender.setSenderDescription(bundle.getSenderDescription());
			sender.setSenderDiscretionaryData(bundle.getSenderDiscretionaryData());

			bundleHeader.setSender(sender);
			bundleHeader.setBundleID(bundle.getBundleId());
			bundleHeader.setState(bundle.getState());
			bundleHeader.setPaymentType(bundle.getPaymentType());
			bundleHeader.setDrExecuted(bundle.getDrExecuted());
			bundleHeader.setTransactionType(bundle.getTransactionType());
			bundleHeader.setOriginIbCode(bundle.getOriginIBCode());
			infBundle.setBundleHeader(bundleHeader);

			// items
			ArrayList<InfItem> items = new ArrayList<InfItem>();
			Set<InfItemInfoBean> infItemInfoBeanSet = bundle.getInfItemInfoBeanSet();
			for (InfItemInfoBean itemInfoBean : infItemInfoBeanSet) {
				String instrId = itemInfoBean.getInstrID();
				InfItem item = new InfItem();
				item.setItemIN(itemInfoBean.getItemIN());
				// Items linked to an instrument take their current state from the database; items
				// without an instrument ID keep the state stored on their bean.
				if (!StringUtil.isBlankOrNull(instrId)) {
					int txSessionID = txController.initPersistance();
					BeftnDBAccessBL dbAccessBL = new BeftnDBAccessBL(txSessionID);
					InstrBean instrBean;
					try {
						instrBean = dbAccessBL.fetchInstrByInstrID(instrId);
					} finally {
						// Committing in finally closes the session even when the fetch throws; the
						// exception then leaves this method.
						txController.commitPersistance(txSessionID);
					}
					if (instrBean != null) {

						// The refreshed state is written to the bean as well, so the caller's bean
						// matches the envelope that is returned.
						item.setItemState(instrBean.getState());
						itemInfoBean.setItemState(instrBean.getState());
						if (instrBean.getInstrReturnInfoBeans() != null && instrBean.getInstrReturnInfoBeans().size() > 0) {
							// Return information is added only when the instrument has return
							// entries and this lookup finds one; otherwise the item goes out with
							// no return info.
							InstrReturnInfoBean returnBean = instrBean.instrReturnInfoBean(12);
							if (returnBean != null) {
								InfItemReturnInfo returnInfo = new InfItemReturnInfo();
								returnInfo.setReturnCode(returnBean.getReturnReason());
								returnInfo.setReturnDate(DateUtil.toStringWithFormat(returnBean.getRetSettlementDate(), "yyyyMMdd"));
								item.setReturnInfo(returnInfo);

								itemInfoBean.setReturnCode(returnBean.getReturnReason());
								itemInfoBean.setItemReturnDate(returnBean.getRetSettlementDate());
							}
						}
					} else {
						// An instrument ID that no longer resolves falls back to the state already
						// stored on the bean.
						item.setItemState(itemInfoBean.getItemState());
					}
				} else {
					item.setItemState(itemInfoBean.getItemState());
				}
				item.setAmount(EnvelopeUtil.toGenericAmt(itemInfoBean.getAmount()));
				InfItemReceiver receiver = new InfItemReceiver();
				receiver.setReceivingBankRN(itemInfoBean.getReceivingBankRN());
				receiver.setReceiverID(itemInfoBean.getReceiverID());
				receiver.setReceiverName(itemInfoBean.getReceiverName());
				receiver.setReceivingAccType(itemInfoBean.getReceivingAccType());
				receiver.setReceiverAccNo(itemInfoBean.getReceiverAccNo());
				item.setReceiver(receiver);

				item.setPaymentInfo(itemInfoBean.getPaymentInfo());

				// Addendas
				Set<InfItemAddendaInfoBean> addendaInfoInfoBeans = itemInfoBean.getAddendaInfo();
				ArrayList<InfItemAddenda> addendaInfo = new ArrayList<InfItemAddenda>();
				// The addenda set is iterated directly, so each item bean is expected to carry a
				// set here, even if it is empty.
				for (InfItemAddendaInfoBean addenda : addendaInfoInfoBeans) {
					InfItemAddenda infAddenda = new InfItemAddenda();
					infAddenda.setPaymentInfo(addenda.getPaymentInfo());
					infAddenda.setInvoiceNumber(addenda.getInvoiceNumber());
					infAddenda.setInvoiceDate(DateUtil.toStringWithFormat(addenda.getInvoiceDate(), "yyyyMMdd"));
					infAddenda.setInvoiceGrossAmt(EnvelopeUtil.toGenericAmt(addenda.getInvoiceGrossAmt()));
					infAddenda.setAmountPaid(EnvelopeUtil.toGenericAmt(addenda.getAmountPaid()));
					infAddenda.setPurchaseOrder(addenda.getPurchaseOrder());
					infAddenda.setAdjustmentAmount(EnvelopeUtil.toGenericAmt(addenda.getAdjustmentAmount()));
					infAddenda.setAdjustmentCode(addenda.getAdjustmentCode());
					infAddenda.setAdjustmentDesc(addenda.getAdjustmentDesc());

					addendaInfo.add(infAddenda);
				}
				item.setAddendaInfo(addendaInfo);

				items.add(item);
				// The bundle is marked as feedback-generated once it has at least one item; a
				// bundle with no items keeps its stored state.
				bundle.setState(InfDictionary.STATE_INF_FEEDBACK_GENERATED);
			}

			infBundle.setItems(items);
			InfBundleControl bundleControl = new InfBundleControl();

			// Counts and totals come from the stored bundle values, not from the items rebuilt
			// above.
			bundleControl.setNoOfItemsInBundle(bundle.getNumberOfItems());
			bundleControl.setTotalBundleAmount(EnvelopeUtil.toGenericAmt(bundle.getTotal_amount()));
			infBundle.setBundleControl(bundleControl);

			bundles.add(infBundle);
		}
		infEnvelope.setBundles(bundles);
		// The envelope control record likewise repeats the stored totals rather than recounting
		// bundles or items.
		control.setNoOFBundle(dataBean.getNoOFBundle());
		control.setNoOfItems(dataBean.getNoOfItems());
		control.setTotalAmount(EnvelopeUtil.toGenericAmt(dataBean.getTotalAmount()));
		infEnvelope.setControl(control);

		return infEnvelope;
	}

	/**
	 * generates InfEnvelope Feedback
	 * 
	 * @param infItemInfoBeans
	 * @param IBCode
	 * @param reqBean
	 * @return InfEnvelope
	 * @throws BusinessException
	 * @throws SystemException
	 */
	public InfEnvelope makeReturnsFeedbackBundle(ArrayList<InfItemInfoBean> infItemInfoBeans, String IBCode, RequestBean reqBean) throws BusinessException, SystemException {
		// Every item passed in goes into one bundle, whatever origin each item came from.
		InfEnvelope infEnvelope = new InfEnvelope();
		InfEnvelopeHeader header = new InfEnvelopeHeader();
		ArrayList<InfBundle> bundles = new ArrayList<InfBundle>();
		InfControl control = new InfControl();
		Calendar calendar = new GregorianCalendar();

		// The header carries the fixed BEFTN application ID and the feedback indicator, with the
		// creation date and time taken at call time.
		header.setAppID(InfDictionary.APP_ID_BEFTN);
		header.setItemStateIndicator(InfDictionary.INDICATOR_FEEDBACK_ITEMS);
		header.setCreationDate(DateUtil.toStringWithFormat(DateUtil.getSystemDate(), "yyyyMMdd"));
		header.setCreationTime(DateUtil.toStringWithFormat(calendar.getTime(), "HHmmss"));
		infEnvelope.setHeader(header);

		InfBundle bundle = new InfBundle();
		InfBundleHeader bundleHeader = new InfBundleHeader();
		InfBundleControl bundleControl = new InfBundleControl();
		InfItemSender sender = new InfItemSender();
		// Both the sender ID and the sender name are the configured module name.
		sender.setSenderID(ConfigUtil.getModulename());
		sender.setSenderName(ConfigUtil.getModulename());
		sender.setSenderDescription("Demo EFT System");
		bundleHeader.setState(2);
		bundleHeader.setPaymentType(0);
		bundleHeader.setOriginIbCode(IBCode);
		bundleHeader.setSender(sender);

		ArrayList<InfItem> items = new ArrayList<InfItem>();
		// Amounts are summed as doubles and converted once at the end; items of 100.50 and 200.25
		// give a total of 300.75, used for both the bundle and the envelope.
		double amount = 0;
		for (InfItemInfoBean infItem : infItemInfoBeans) {
			InfItem item = new InfItem();
			item.setItemIN(infItem.getItemIN());
			item.setItemState(infItem.getItemState());
			item.setAmount(EnvelopeUtil.toGenericAmt(infItem.getAmount()));
			item.setItemRef(infItem.getItemRef());
			amount = amount + infItem.getAmount();

			InfItemReceiver receiver = new InfItemReceiver();
			receiver.setReceiverAccNo(infItem.getReceiverAccNo());
			receiver.setReceiverID(infItem.getReceiverID());
			receiver.setReceiverName(infItem.getReceiverName());
			receiver.setReceivingAccType(infItem.getReceivingAccType());
			receiver.setReceivingBankRN(infItem.getReceivingBankRN());
			item.setReceiver(receiver);

			InfItemReturnInfo returnInfo = new InfItemReturnInfo();
			returnInfo.setReturnCode(infItem.getReturnCode());
			// Every item gets a return info block, and its return date is written in yyyyMMdd
			// format.
			returnInfo.setReturnDate(DateUtil.toStringWithFormat(infItem.getItemReturnDate(), "yyyyMMdd"));
			item.setReturnInfo(returnInfo);

			items.add(item);
		}

		// Counts here are derived from the built list; an empty input list yields one bundle with
		// zero items and a total amount of 0.
		bundleControl.setNoOfItemsInBundle(items.size());
		bundleControl.setTotalBundleAmount(EnvelopeUtil.toGenericAmt(amount));

		bundle.setBundleHeader(bundleHeader);
		bundle.setItems(items);
		bundle.setBundleControl(bundleControl);

		bundles.add(bundle);

		// The bundle count is always 1, because exactly one bundle is added above.
		control.setNoOFBundle(bundles.size());
		control.setNoOfItems(items.size());
		control.setTotalAmount(EnvelopeUtil.toGenericAmt(amount));

		infEnvelope.setBundles(bundles);
		infEnvelope.setControl(control);

		return infEnvelope;
	}

}
