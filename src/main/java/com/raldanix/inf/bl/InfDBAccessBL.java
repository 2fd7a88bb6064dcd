/*
 * Data-layer access for INF files and items. Each method wraps its argument in a DataCarrier under
 * an operation code and a DLDataList key, and stamps the transaction id given at construction. It
 * then hands the carrier to DLGateway.forward. For queries, it reads the result from the returned
 * carrier under another key. Methods with codes 21000 to 21006 return a value; those with 42001 to
 * 42004 return nothing.
 */
package com.raldanix.inf.bl;

import com.raldanix.beftn.bean.DataBean;
import com.raldanix.beftn.bean.INFInfoBean;
import com.raldanix.beftn.bean.InfFileEnvBean;
import com.raldanix.beftn.bean.InfItemInfoBean;
import com.raldanix.beftn.bean.InstrBean;
import com.raldanix.beftn.bean.RequestBean;
import com.raldanix.beftn.dl.DLDataList;
import com.raldanix.core.common.DataCarrier;
import com.raldanix.core.dl.DLGateway;
import com.raldanix.core.exception.BusinessException;
import com.raldanix.core.exception.SystemException;

import java.util.ArrayList;
import java.util.Map;

public class InfDBAccessBL {
	
	/**
	 * Stamped on every carrier, so all calls made through one instance share one transaction id.
	 */
	private int txID;
	
	public InfDBAccessBL(int txID){
		this.txID = txID;
	}
	
	public void addFileInfo(INFInfoBean infFileBeans)throws SystemException, BusinessException{
		DataCarrier carrier = new DataCarrier(42001);
		carrier.setTxID(this.txID);
		carrier.addData(DLDataList.DATA_FILE_INFO, infFileBeans);
		carrier = DLGateway.forward(carrier);
	}
	
	/**
	 * Sends the name under DATA_FILE_NAME but reads the answer under DATA_FILE_INFO. The Boolean
	 * cast is unboxed on return, so a null value there throws NullPointerException.
	 */
	public boolean isAlreadyRead(String fileName) throws SystemException, BusinessException{
		DataBean dataBean = new DataBean();
		dataBean.setTextValue(fileName);
		DataCarrier carrier = new DataCarrier(21001);
		carrier.setTxID(this.txID);
		carrier.addData(DLDataList.DATA_FILE_NAME, dataBean);
		carrier = DLGateway.forward(carrier);
		return (Boolean)carrier.retrieveData(DLDataList.DATA_FILE_INFO);
	}
	
	/**
	 * Same unboxing rule as isAlreadyRead, with the answer read under DATA_ITEM_INFO.
	 */
	public boolean isItemAlreadyImported(RequestBean requestBean)throws SystemException, BusinessException{
		DataCarrier carrier = new DataCarrier(21000);
		carrier.setTxID(this.txID);
		carrier.addData(DLDataList.DATA_REQUEST, requestBean);
		carrier = DLGateway.forward(carrier);
		return (Boolean)carrier.retrieveData(DLDataList.DATA_ITEM_INFO);
	}
	
	/**
	 * Both fetchInfFileEnvBean methods read the list under DATA_INF_ENV_WITH_ITEM_LIST. Only the
	 * operation code (21002 here, 21003 below) decides which rows come back.
	 */
	public ArrayList<InfFileEnvBean> fetchInfFileEnvBeanWithUnprocessedItems(RequestBean requestBean) throws SystemException, BusinessException{
		DataCarrier carrier = new DataCarrier(21002);
		carrier.setTxID(this.txID);
		carrier.addData(DLDataList.DATA_REQUEST, requestBean);
		carrier = DLGateway.forward(carrier);
		// Unchecked cast: a list holding other element types fails with ClassCastException only
		// when an element is used.
		return (ArrayList<InfFileEnvBean>)carrier.retrieveData(DLDataList.DATA_INF_ENV_WITH_ITEM_LIST);
	}
	
	public ArrayList<InfFileEnvBean> fetchInfFileEnvBeanwithItems(RequestBean requestBean) throws SystemException, BusinessException {
		DataCarrier carrier = new DataCarrier(21003);
		carrier.setTxID(this.txID);
		carrier.addData(DLDataList.DATA_REQUEST, requestBean);
		carrier = DLGateway.forward(carrier);
		return (ArrayList<InfFileEnvBean>)carrier.retrieveData(DLDataList.DATA_INF_ENV_WITH_ITEM_LIST);
	}
	
	public ArrayList<InfItemInfoBean> fetchInfItemInfoBeansByState(RequestBean requestBean) throws SystemException, BusinessException {
		DataCarrier carrier = new DataCarrier(21004);
		carrier.setTxID(this.txID);
		carrier.addData(DLDataList.DATA_REQUEST, requestBean);
		carrier = DLGateway.forward(carrier);
		return (ArrayList<InfItemInfoBean>)carrier.retrieveData(DLDataList.DATA_ITEM_LIST);
	}
	
	/**
	 * Unlike the other lookups, this sends the instrument list itself rather than a RequestBean.
	 */
	public ArrayList<InfItemInfoBean> fetchInfItemInfoBeansByInstrID(ArrayList<InstrBean> instrList) throws SystemException, BusinessException{
		DataCarrier carrier = new DataCarrier(21005);
		carrier.setTxID(this.txID);
		carrier.addData(DLDataList.DATA_INSTRUMENT_LIST, instrList);
		carrier = DLGateway.forward(carrier);
		return (ArrayList<InfItemInfoBean>)carrier.retrieveData(DLDataList.DATA_ITEM_LIST);
	}
	
	public void updateinfFileEnvList(ArrayList<InfFileEnvBean> infFileEnvList) throws SystemException, BusinessException{
		DataCarrier carrier = new DataCarrier(42002);
		carrier.setTxID(this.txID);
		carrier.addData(DLDataList.DATA_INF_FILE_ENV_LIST,infFileEnvList);
		carrier = DLGateway.forward(carrier);
	}
	
	public void updateInfItems(ArrayList<InfItemInfoBean> items) throws SystemException, BusinessException{
		DataCarrier carrier = new DataCarrier(42003);
		carrier.setTxID(this.txID);
		carrier.addData(DLDataList.DATA_ITEM_LIST,items);
		carrier = DLGateway.forward(carrier);
	}
	
	/**
	 * Takes a list of lists and passes it as one value under DATA_RETURN_ENTRIES.
	 */
	public void updateInfItemState(ArrayList<ArrayList<InfItemInfoBean>> returnLists) throws SystemException, BusinessException{
		DataCarrier carrier = new DataCarrier(42004);
		carrier.setTxID(this.txID);
		carrier.addData(DLDataList.DATA_RETURN_ENTRIES,returnLists);
		carrier = DLGateway.forward(carrier);
	}
	
	
	/**
	 * Returns the two-level map held under DATA_INF_ITEM_IBCODE_MAP, using the same kind of
	 * unchecked cast as the list fetches.
	 */
	public Map<String,Map<String,ArrayList<InfItemInfoBean>>> infItemMapByIBCode(RequestBean requestBean) throws SystemException, BusinessException{
		DataCarrier carrier = new DataCarrier(21006);
		carrier.setTxID(this.txID);
		carrier.addData(DLDataList.DATA_REQUEST, requestBean);
		carrier = DLGateway.forward(carrier);
		return (Map<String,Map<String,ArrayList<InfItemInfoBean>>>)carrier.retrieveData(DLDataList.DATA_INF_ITEM_IBCODE_MAP);
	}
}
