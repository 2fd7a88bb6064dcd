package com.raldanix.inf.dl.co;

import com.raldanix.beftn.bean.DataBean;
import com.raldanix.beftn.bean.INFInfoBean;
import com.raldanix.beftn.bean.InfFileEnvBean;
import com.raldanix.beftn.bean.InfItemInfoBean;
import com.raldanix.beftn.bean.InstrBean;
import com.raldanix.beftn.bean.RequestBean;
import com.raldanix.beftn.dl.DLDataList;
import com.raldanix.core.common.DataCarrier;
import com.raldanix.core.exception.BusinessException;
import com.raldanix.core.exception.SystemException;
import com.raldanix.inf.InfDictionary;
import com.raldanix.inf.dl.dao.INFFileDAO;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Runs one data-layer action chosen by the carrier's action key. Each case makes its own
 * INFFileDAO on the carrier's transaction id. The 21xxx reads return from inside their case with
 * the result attached. The 42xxx writes break out and return a response that carries only the
 * action key.
 */
public class INFDLCO {

	public DataCarrier execute(DataCarrier reqCarrier) throws SystemException {

		int actionKey = reqCarrier.getActionKey();
		int txID = reqCarrier.getTxID();

		DataCarrier response = new DataCarrier(actionKey);

		// Any key not listed here ends in IllegalArgumentException, so a new action needs its own
		// case before callers can send it.
		switch (actionKey) {
		// is item already imported
		case 21000: {

			// The DAO reads the item IN from the request id, the origin IB code from the branch
			// code and the APP_ID from the data value.
			RequestBean requestBean = (RequestBean) reqCarrier.retrieveData(DLDataList.DATA_REQUEST);
			// executes action
			INFFileDAO infFileDao = new INFFileDAO(txID);
			// Please check does the DAO class implement the business
			// functionality, if not its better one service class to implement
			// business logic and access the DAO class to fetch data from
			// resource and add it in the DataCarrier class.
            
			Boolean isAlreadyRec= infFileDao.isItemAlreadyImported(requestBean);
			response.addData(DLDataList.DATA_ITEM_INFO,isAlreadyRec);
			
			return response;
		}
		// is inf file already read
		case 21001: {
			DataBean dataBean = (DataBean) reqCarrier.retrieveData(DLDataList.DATA_FILE_NAME);
			
			// executes action
			INFFileDAO infFileDao = new INFFileDAO(txID);
			// The bean's text value is taken as the exact file name to look up.
			Boolean isAlreadyRead = infFileDao.isAlreadyRead(dataBean.getTextValue());

			response.addData(DLDataList.DATA_FILE_INFO, isAlreadyRead); // flag for already read information
			return response;
		}
		// fetch unprocessed inf env with item list
		case 21002: {

			RequestBean requestBean = (RequestBean) reqCarrier.retrieveData(DLDataList.DATA_REQUEST);

			// executes action
			INFFileDAO infFileDao = new INFFileDAO(txID);
			// The DAO returns null, not an empty list, when nothing matches, and that null is what
			// goes into the response.
			List<InfFileEnvBean> infFileEnvList = infFileDao.fetchUnprocessedInfFileEnvWithItemList(requestBean);

			response.addData(DLDataList.DATA_INF_ENV_WITH_ITEM_LIST, infFileEnvList); // holds inf file env list

			return response;
		}
		// fetch inf env with item list
		case 21003: {

			RequestBean requestBean = (RequestBean) reqCarrier.retrieveData(DLDataList.DATA_REQUEST);

			// executes action
			INFFileDAO infFileDao = new INFFileDAO(txID);
			List<InfFileEnvBean> infFileEnvList = infFileDao.fetchInfFileEnvWithItemList(requestBean);

			response.addData(DLDataList.DATA_INF_ENV_WITH_ITEM_LIST, infFileEnvList); // holds inf file env list

			return response;
		}
		// fetch inf items by state
		case 21004: {
			RequestBean requestBean = (RequestBean) reqCarrier.retrieveData(DLDataList.DATA_REQUEST);
			INFFileDAO infFileDao = new INFFileDAO(txID);
			// As with the env lists, an empty match reaches the caller as null.
			List<InfItemInfoBean> itemList = infFileDao.fetchInfItemByState(requestBean);
			response.addData(DLDataList.DATA_ITEM_LIST, itemList);
			return response;
		}

		// fetch inf items by instrument id
		case 21005: {

			@SuppressWarnings("unchecked")
			ArrayList<InstrBean> instrList = (ArrayList<InstrBean>) reqCarrier.retrieveData(DLDataList.DATA_INSTRUMENT_LIST);

			INFFileDAO infFileDao = new INFFileDAO(txID);

			List<InfItemInfoBean> itemList = new ArrayList<InfItemInfoBean>();

			// An empty instrument list gives an empty item list, never null.
			for (InstrBean instr : instrList) {
				InfItemInfoBean infItem = infFileDao.fetchInfItemByInstrID(instr.getInstrID());
				if (infItem != null) {
					// check is not null as for different pmt type
					// but creating the Infinstr, the inf record is found null
					infItem.setItemReturnDate(instr.instrReturnInfoBean(12)
							.getRetSettlementDate());
					infItem.setReturnCode(instr.instrReturnInfoBean(12).getReturnReason());
					infItem.setItemState(InfDictionary.ITEM_STATE_RETURNED);
					itemList.add(infItem);
				}
			}

			response.addData(DLDataList.DATA_ITEM_LIST, itemList);
			return response;
		}
		// fetch inf items mapped by ib code
		case 21006:{
			
			RequestBean requestBean = (RequestBean) reqCarrier.retrieveData(DLDataList.DATA_REQUEST);
			
			INFFileDAO infFileDao = new INFFileDAO(txID);
			
			Map<String, Map<String,ArrayList<InfItemInfoBean>>> infItemMapWithIbCode=null;
			// If the DAO throws BusinessException the map stays null, and null is put in the
			// response under the same key.
			try {
				infItemMapWithIbCode= infFileDao.infItemMapByIBCode(requestBean);
			} catch (BusinessException e) {
				e.printStackTrace();
			}
			response.addData(DLDataList.DATA_INF_ITEM_IBCODE_MAP, infItemMapWithIbCode);
			return response;
		}
		
		// save inf file info
		case 42001: {

			INFInfoBean infFileBean = (INFInfoBean) reqCarrier.retrieveData(DLDataList.DATA_FILE_INFO);

			INFFileDAO dao = new INFFileDAO(txID);
			dao.save(infFileBean);
			break;
		}
		// update inf file env state
		case 42002:
			ArrayList<InfFileEnvBean> infFileEnvList = (ArrayList<InfFileEnvBean>) reqCarrier.retrieveData(DLDataList.DATA_INF_FILE_ENV_LIST);
			INFFileDAO infFileDao = new INFFileDAO(txID);

			// Envs are updated one at a time in list order, all through the same DAO and
			// transaction id.
			for (InfFileEnvBean infFileEnv : infFileEnvList) {

				infFileDao.update(infFileEnv);
			}
			break;

		// update inf item state
		case 42003: {
			ArrayList<InfItemInfoBean> infItemList = (ArrayList<InfItemInfoBean>) reqCarrier.retrieveData(DLDataList.DATA_ITEM_LIST);
			INFFileDAO dao = new INFFileDAO(txID);

			for (InfItemInfoBean item : infItemList) {
				dao.update(item);

			}
			break;
		}
		// update inf item feedback state
		case 42004: {
			ArrayList<ArrayList<InfItemInfoBean>> returnLists = (ArrayList<ArrayList<InfItemInfoBean>>) reqCarrier.retrieveData(DLDataList.DATA_RETURN_ENTRIES);
			INFFileDAO dao = new INFFileDAO(txID);

			// Each inner list becomes one UPDATE statement covering all of its instrument ids.
			for (ArrayList<InfItemInfoBean> returnsList : returnLists) {
				dao.updateItemsFeedBackState(returnsList);
			}

			break;
		}

		default:
			throw new IllegalArgumentException("BL to dl action: " + actionKey + " is invalid");
		}

		// Only the write actions reach this point.
		return response;
	}

}
