/*
 * Reads and writes INF file records: whether a file or an item was already imported, the env
 * files, bundles and items of a business date, return items grouped for feedback, and the
 * feedback-state update. Two access styles sit side by side: Hibernate Criteria queries run on the
 * session inherited from DataAccessImpl, while the JDBC methods each open their own DBConnect and
 * close it on both the normal and the SQLException path. Each instance is built with one
 * transaction session id, and INFDLCO creates a new DAO per action. The fetch methods return null
 * rather than an empty list when nothing matches, so callers must null-check.
 */
package com.raldanix.inf.dl.dao;

import com.raldanix.beftn.bean.DataBean;
import com.raldanix.beftn.bean.INFInfoBean;
import com.raldanix.beftn.bean.InfFileEnvBean;
import com.raldanix.beftn.bean.InfItemInfoBean;
import com.raldanix.beftn.bean.RequestBean;
import com.raldanix.beftn.dl.DBConnect;
import com.raldanix.beftn.dl.DataAccessImpl;
import com.raldanix.common.DateUtil;
import com.raldanix.core.exception.BusinessException;
import com.raldanix.core.exception.SystemException;
import com.raldanix.inf.InfDictionary;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.hibernate.Criteria;
import org.hibernate.criterion.Expression;

/**
 * The session used by the Criteria methods comes from DataAccessImpl; save, update and remove only
 * delegate to it.
 */
public class INFFileDAO extends DataAccessImpl{

	/**
	 * The transaction session id is handed straight to DataAccessImpl; INFDLCO passes the txID
	 * taken from the request carrier.
	 */
	public INFFileDAO(int txSessionID)
			throws SystemException {
		super(txSessionID);
	}

	/**
	 * INFDLCO action 42001 stores an INFInfoBean through this.
	 */
	@Override
	public void save(Object beanObject) throws SystemException {
		super.save(beanObject);
	}

	/**
	 * INFDLCO calls this once per bean, both for env lists in action 42002 and for item lists in
	 * action 42003.
	 */
	@Override
	public void update(Object beanObject) throws SystemException {
		super.update(beanObject);

	}

	@Override
	public void remove(Object beanObject) throws SystemException {
		super.remove(beanObject);

	}

	/**
	 * True only when T_EFT_INF_FILE_INFO already holds a row with exactly this file name. An
	 * SQLException is thrown on as a SystemException.
	 */
	public Boolean isAlreadyRead(String fileName) throws SystemException {
		DBConnect dbConnect =new DBConnect();
		boolean isRead=false;
		
			try {
				String sql="SELECT a.FILENAME\n"
					+" FROM T_EFT_INF_FILE_INFO a\n"
					+" WHERE a.FILENAME=?";
				// The file name is bound as a parameter, so it must match FILENAME exactly, with
				// no pattern matching.
				PreparedStatement stmt =dbConnect.connection.prepareStatement(sql);
				stmt.setString(1, fileName);
				ResultSet rs=stmt.executeQuery();
				// Only whether a first row exists matters; the selected column is never read.
				if(rs.next()){
					isRead=true;
					
				}else{
					isRead=false;
				}
				
			} catch (SQLException se) {
				dbConnect.closeConnection();
				throw new SystemException("Database read error", se);
			}
		// The catch closes the connection before it throws, so the connection is closed on both paths.
		dbConnect.closeConnection();
		return isRead;
	}

	/**
	 * True when an item with this IN exists in a batch from this origin IB code whose env file
	 * carries the given APP_ID. An SQLException is thrown on as a SystemException.
	 */
	public boolean isItemAlreadyImported(RequestBean requestBean)throws SystemException{
		
		DBConnect dbConnect =new DBConnect();
		boolean isImported=false;
		try {
			String sql="select a.ITEM_IN\n FROM t_eft_inf_item a, t_eft_inf_batch b, t_eft_inf_env_info c\n"
			+" WHERE a.BATCH_ID = b.BATCH_ID \n"
            +"AND b.FILE_ID = c.FILE_ID \n"
            +"AND a.ITEM_IN =?\n"
            +"AND b.ORIGIN_IB_CODE = ?\n"
            +"AND c.APP_ID =?";
			PreparedStatement stmt =dbConnect.connection.prepareStatement(sql);
			// ITEM_IN and ORIGIN_IB_CODE are compared as text, so the id and branch code are
			// converted with String.valueOf, while the APP_ID value goes in through setObject with
			// whatever type getDataValue returns.
			stmt.setString(1, String.valueOf(requestBean.getId()));
			stmt.setString(2, String.valueOf(requestBean.getBranchCode()));
			stmt.setObject(3, requestBean.getDataValue());
			ResultSet rs=stmt.executeQuery();
			
			// One matching row is enough, so the same IN appearing in several batches gives the
			// same result.
			if(rs.next()){
				isImported=true;
			}		
		} 
		catch (SQLException e)
		{
			dbConnect.closeConnection();
			throw new SystemException("Database read error", e);
		}
		dbConnect.closeConnection();
		return isImported;
	}
	
	/**
	 * Looks up the INFInfoBean whose fileName equals the DataBean's text value and returns the
	 * first element of the result, or null when the list is empty.
	 */
	public INFInfoBean fetchINFFileInfo(DataBean dataBean) throws SystemException {
		
			Criteria cr = session.createCriteria(INFInfoBean.class);
	        cr.add(Expression.eq("fileName", dataBean.getTextValue()));
	        List list = cr.list();
	        if (list != null && list.size() > 0) {
	            return (INFInfoBean) cr.list().get(0);
	        } else {
	            return null;
	        }
	}



	/**
	 * Returns the InfFileEnv beans of the request's business date whose bundles have the
	 * request's payment type and contain items in the request's state.
	 * @param requestBean
	 * @return Inf File Env  List, or null if none found
	 * @throws SystemException
	 */
	public List<InfFileEnvBean> fetchUnprocessedInfFileEnvWithItemList(RequestBean requestBean)throws SystemException {
	     
		 // The criteria chain keeps env rows of the business date, joins them to their
		 // infBundleList bundles with the payment type, then to those bundles' items in the
		 // requested state; an env qualifies when at least one such item exists.
		 Criteria envCriteria =session.createCriteria(InfFileEnvBean.class);
	     envCriteria.add(Expression.eq("effectiveEntryDate", requestBean.getBusinessDate()));
		 Criteria batchCriteria= envCriteria.createCriteria("infBundleList");
		 batchCriteria.add(Expression.eq("paymentType", requestBean.getPaymentType()));
		 batchCriteria.createCriteria("infItemInfoBeanSet").add(Expression.eq("itemState", requestBean.getState()));
		 // The joins repeat the root row once per matching bundle and item; DISTINCT_ROOT_ENTITY
		 // folds these back to one InfFileEnvBean each.
		 envCriteria.setResultTransformer(Criteria.DISTINCT_ROOT_ENTITY);
		 List list = envCriteria.list();
	     if (list != null && list.size() > 0) {
	    	 return envCriteria.list();              
	     }
	     else
	    	 return null;

	}
	
	/**
	 * Env files of the business date, filtered by bundle state through envType: 2 keeps envs with
	 * a bundle not in STATE_INF_FEEDBACK_GENERATED, 1 keeps envs with a bundle in that state, and
	 * any other value applies no bundle filter. Returns null when nothing matches.
	 */
	public List<InfFileEnvBean> fetchInfFileEnvWithItemList(RequestBean requestBean)throws SystemException {
	     
		 Criteria envCriteria =session.createCriteria(InfFileEnvBean.class);
	     envCriteria.add(Expression.eq("effectiveEntryDate", requestBean.getBusinessDate()));
	     if(requestBean.getEnvType() == 2){
	    	 Criteria batchCriteria =envCriteria.createCriteria("infBundleList");
	    	 batchCriteria.add(Expression.ne("state", InfDictionary.STATE_INF_FEEDBACK_GENERATED));
	     }
	     else if(requestBean.getEnvType() == 1){
	    	 Criteria batchCriteria =envCriteria.createCriteria("infBundleList");
	    	 batchCriteria.add(Expression.eq("state", InfDictionary.STATE_INF_FEEDBACK_GENERATED));
	     }	    	
		 envCriteria.setResultTransformer(Criteria.DISTINCT_ROOT_ENTITY);
		 List list = envCriteria.list();
	     if (list != null && list.size() > 0) {
	    	 return envCriteria.list();              
	     }
	     else
	    	 return null;

	}

	/**
	 * Items of the request's business date and state, matched on the item's own businessDate field
	 * rather than through its env; null when none match.
	 */
	public List<InfItemInfoBean> fetchInfItemByState(RequestBean requestBean) throws SystemException {
		Criteria itemCriteria = session.createCriteria(InfItemInfoBean.class);
		// Build the collection of parameter or criterion
		itemCriteria.add(Expression.eq("businessDate", requestBean.getBusinessDate()));
		itemCriteria.add(Expression.eq("itemState", requestBean.getState()));
		List list = itemCriteria.list();
		if (list != null && list.size() > 0) {
			return itemCriteria.list();
		} else
			return null;

	}
	
	/**
	 * Returns the first item whose instrID equals the argument, or null; INFDLCO action 21005
	 * skips instruments that get null here and marks the rest as returned.
	 */
	public InfItemInfoBean fetchInfItemByInstrID(String instrID)throws SystemException {
		// Build the collection of parameter or criterion
		Criteria itemCriteria = session.createCriteria(InfItemInfoBean.class);
	    itemCriteria.add(Expression.eq("instrID", instrID));
	    List list = itemCriteria.list();
	    if (list != null && list.size() > 0) {
		      return (InfItemInfoBean) itemCriteria.list().get(0);              
		} else {
	    		return null;
	   }
	}
	
	
	/**
	 * Collects return items for feedback: items with FEEDBACK_STATE 0 in the request's state whose
	 * instrument return info settles on the business date, joined to their batch for
	 * ORIGIN_IB_CODE and to the env for APP_ID. The result is nested as origin IB code, then app
	 * ID, then the list of items, each row built into a fresh InfItemInfoBean.
	 */
	public Map<String, Map<String, ArrayList<InfItemInfoBean>>> infItemMapByIBCode(RequestBean requestBean) throws SystemException, BusinessException {
		
		Map<String, Map<String, ArrayList<InfItemInfoBean>>> itemIbCodeMap=null;
	 	Map<String, ArrayList<InfItemInfoBean>> appIDReturnlistMap = null;
		
		Date businessDate=requestBean.getBusinessDate();
		
		DBConnect dbConnect =new DBConnect();
		
		try {
			// The state and the settlement date are written into the SQL text;
			// DateUtil.toOracleDateString turns the business date into the literal compared with
			// SETTLEMENT_DATE.
			String sql="select a.ORIGIN_IB_CODE, d.APP_ID, b.AMOUNT, b.BATCH_ID, b.BUSINESS_DATE, b.FEEDBACK_STATE, b.INSTR_ID, \n" 
			+"b.ITEM_ID, b.ITEM_IN, b.ITEM_REF, b.ITEM_RETURN_REF_ID, c.RETURN_REASON, c.SETTLEMENT_DATE, \n"
			+"b.ITEM_STATE, b.PAYMENT_INFO, b.RECEIVER_ACC_NUMBER, b.RECEIVER_ID, b.RECEIVER_NAME, b.RECEIVING_ACC_TYPE, b.RECEIVING_BANK_RN \n"
			+" from T_EFT_INF_BATCH a, T_EFT_INF_ITEM b, t_eft_instr_return_info c , t_eft_inf_env_info d \n" 
			+" where a.BATCH_ID = b.BATCH_ID \n"
			+"and a.FILE_ID = d.FILE_ID \n"
			+"and b.INSTR_ID = c.INSTR_ID \n"
			+"and b.FEEDBACK_STATE=0\n"
			+"and b.ITEM_STATE = "+requestBean.getState()+"\n"
			+"and c.SETTLEMENT_DATE='"+DateUtil.toOracleDateString(businessDate)+"'";
			Statement stmt =dbConnect.connection.createStatement();
			ResultSet rs=stmt.executeQuery(sql);
			// getFetchSize returns the JDBC fetch-size setting of the result set, not the number
			// of rows it holds.
			int fetchSize=rs.getFetchSize();
			// The maps are only created when the result set reports a positive fetch size.
			// Otherwise null is returned. An SQLException is thrown on as a SystemException.
			if(fetchSize>0){
					itemIbCodeMap= new HashMap<String, Map<String, ArrayList<InfItemInfoBean>>>();
					appIDReturnlistMap  = new HashMap<String, ArrayList<InfItemInfoBean>>();

			// groups the returned items by origin IB code, then by app ID
			while(rs.next()){
				// Example: rows (IB1, A), (IB1, A), (IB1, B), (IB2, A) give IB1 mapped to A with
				// two items and B with one, and IB2 mapped to A with one item.
				String ibCode=rs.getString("ORIGIN_IB_CODE");
				String appID=rs.getString("APP_ID");
				// For a known IB code its inner map is reused: the row joins the existing list of
				// its app ID, or a new list is started below for an app ID not yet seen.
				if(itemIbCodeMap.containsKey(ibCode)){
					appIDReturnlistMap = itemIbCodeMap.get(ibCode);
					if(appIDReturnlistMap.containsKey(appID)){
						InfItemInfoBean infItem= new InfItemInfoBean();
						infItem.setAmount(rs.getDouble("AMOUNT"));
						infItem.setBusinessDate(rs.getDate("BUSINESS_DATE"));
						infItem.setFeedbackState(rs.getInt("FEEDBACK_STATE"));
						infItem.setInstrID(rs.getString("INSTR_ID"));
						infItem.setItemIN(rs.getString("ITEM_IN"));
				        infItem.setItemRef(rs.getString("ITEM_REF"));
				        infItem.setInfItemId(rs.getInt("ITEM_ID"));
						infItem.setItemReturnRefID(rs.getString("ITEM_RETURN_REF_ID"));
						infItem.setReturnCode(rs.getString("RETURN_REASON"));
						infItem.setItemReturnDate(rs.getDate("SETTLEMENT_DATE"));
						infItem.setItemState(rs.getInt("ITEM_STATE"));
						infItem.setReceiverAccNo(rs.getString("RECEIVER_ACC_NUMBER"));
						infItem.setReceiverID(rs.getString("RECEIVER_ID"));
						infItem.setReceiverName(rs.getString("RECEIVER_NAME"));
						infItem.setReceivingAccType(rs.getInt("RECEIVING_ACC_TYPE"));
						infItem.setReceivingBankRN(rs.getString("RECEIVING_BANK_RN"));

						ArrayList<InfItemInfoBean> itemsList= appIDReturnlistMap.get(appID);
						itemsList.add(infItem);
			          }
					// This runs after the append above, but that branch only adds to an existing
					// list, so a row is never added twice.
					if(!appIDReturnlistMap.containsKey(appID)){
						InfItemInfoBean infItem= new InfItemInfoBean();
						infItem.setAmount(rs.getDouble("AMOUNT"));
						infItem.setBusinessDate(rs.getDate("BUSINESS_DATE"));
						infItem.setFeedbackState(rs.getInt("FEEDBACK_STATE"));
						infItem.setInstrID(rs.getString("INSTR_ID"));
						infItem.setItemIN(rs.getString("ITEM_IN"));
				        infItem.setItemRef(rs.getString("ITEM_REF"));
				        infItem.setInfItemId(rs.getInt("ITEM_ID"));
						infItem.setItemReturnRefID(rs.getString("ITEM_RETURN_REF_ID"));
						infItem.setReturnCode(rs.getString("RETURN_REASON"));
						infItem.setItemReturnDate(rs.getDate("SETTLEMENT_DATE"));
						infItem.setItemState(rs.getInt("ITEM_STATE"));
						infItem.setReceiverAccNo(rs.getString("RECEIVER_ACC_NUMBER"));
						infItem.setReceiverID(rs.getString("RECEIVER_ID"));
						infItem.setReceiverName(rs.getString("RECEIVER_NAME"));
						infItem.setReceivingAccType(rs.getInt("RECEIVING_ACC_TYPE"));
						infItem.setReceivingBankRN(rs.getString("RECEIVING_BANK_RN"));
						

						ArrayList<InfItemInfoBean> itemsList= new ArrayList<InfItemInfoBean>();
						itemsList.add(infItem);
						appIDReturnlistMap.put(appID, itemsList);
						itemIbCodeMap.put(ibCode, appIDReturnlistMap);
			        }
			}
				// The branch above always leaves the IB code in the outer map, so this branch runs
				// only for an IB code seen for the first time and starts a fresh inner map for it.
				if(!itemIbCodeMap.containsKey(ibCode)){
					appIDReturnlistMap  = new HashMap<String, ArrayList<InfItemInfoBean>>();
					
					if(appIDReturnlistMap.containsKey(appID)){
						InfItemInfoBean infItem= new InfItemInfoBean();
						infItem.setAmount(rs.getDouble("AMOUNT"));
						infItem.setBusinessDate(rs.getDate("BUSINESS_DATE"));
						infItem.setFeedbackState(rs.getInt("FEEDBACK_STATE"));
						infItem.setInstrID(rs.getString("INSTR_ID"));
						infItem.setItemIN(rs.getString("ITEM_IN"));
				        infItem.setItemRef(rs.getString("ITEM_REF"));
				        infItem.setInfItemId(rs.getInt("ITEM_ID"));
						infItem.setItemReturnRefID(rs.getString("ITEM_RETURN_REF_ID"));
						infItem.setReturnCode(rs.getString("RETURN_REASON"));
						infItem.setItemReturnDate(rs.getDate("SETTLEMENT_DATE"));
						infItem.setItemState(rs.getInt("ITEM_STATE"));
						infItem.setReceiverAccNo(rs.getString("RECEIVER_ACC_NUMBER"));
						infItem.setReceiverID(rs.getString("RECEIVER_ID"));
						infItem.setReceiverName(rs.getString("RECEIVER_NAME"));
						infItem.setReceivingAccType(rs.getInt("RECEIVING_ACC_TYPE"));
						infItem.setReceivingBankRN(rs.getString("RECEIVING_BANK_RN"));

						ArrayList<InfItemInfoBean> itemsList= appIDReturnlistMap.get(appID);
						itemsList.add(infItem);
			          }
					// A fresh inner map never holds the app ID yet, so the row starts the first
					// list for this IB code.
					if(!appIDReturnlistMap.containsKey(appID)){
						InfItemInfoBean infItem= new InfItemInfoBean();
						infItem.setAmount(rs.getDouble("AMOUNT"));
						infItem.setBusinessDate(rs.getDate("BUSINESS_DATE"));
						infItem.setFeedbackState(rs.getInt("FEEDBACK_STATE"));
						infItem.setInstrID(rs.getString("INSTR_ID"));
						infItem.setItemIN(rs.getString("ITEM_IN"));
				        infItem.setItemRef(rs.getString("ITEM_REF"));
				        infItem.setInfItemId(rs.getInt("ITEM_ID"));
						infItem.setItemReturnRefID(rs.getString("ITEM_RETURN_REF_ID"));
						infItem.setReturnCode(rs.getString("RETURN_REASON"));
						infItem.setItemReturnDate(rs.getDate("SETTLEMENT_DATE"));
						infItem.setItemState(rs.getInt("ITEM_STATE"));
						infItem.setReceiverAccNo(rs.getString("RECEIVER_ACC_NUMBER"));
						infItem.setReceiverID(rs.getString("RECEIVER_ID"));
						infItem.setReceiverName(rs.getString("RECEIVER_NAME"));
						infItem.setReceivingAccType(rs.getInt("RECEIVING_ACC_TYPE"));
						infItem.setReceivingBankRN(rs.getString("RECEIVING_BANK_RN"));
						ArrayList<InfItemInfoBean> itemsList=new ArrayList<InfItemInfoBean>();
						itemsList.add(infItem);
						appIDReturnlistMap.put(appID,itemsList);
						itemIbCodeMap.put(ibCode,appIDReturnlistMap);
						
				
			        }
				}
														
			}
			
				}
		} catch (SQLException e) {
			dbConnect.closeConnection();
			throw new SystemException("Database read error", e);
		}
		dbConnect.closeConnection();
		return itemIbCodeMap;
	}

	
	/**
	 * Sets FEEDBACK_STATE to 51 on every item whose INSTR_ID appears in the list, in one
	 * statement; INFDLCO action 42004 calls it once for each inner list of return entries.
	 */
	public void updateItemsFeedBackState(ArrayList<InfItemInfoBean> returnsList) throws SystemException {
		DBConnect dbConnect=new DBConnect();
		// one bind placeholder per instrument id
		String idString="";
		// The last element gets no trailing comma: three items give "?, ?, ?". An empty list
		// leaves no placeholders inside in().
		for(int i=0;i<returnsList.size();i++){
			if(i!=returnsList.size()-1){
				idString+="?, ";
			}else{
				idString+="?";
			}
		}
		String sql="update t_eft_inf_item a\n"
		          +"set a.FEEDBACK_STATE=51\n"
		          +"where a.INSTR_ID in("+idString+")";
		
		try {
			PreparedStatement stmt = dbConnect.connection.prepareStatement(sql);
			// JDBC parameters are 1-based, so element i binds to placeholder i+1, in the order the
			// placeholders were built.
			for(int i=0;i<returnsList.size();i++){
				stmt.setString(i+1, returnsList.get(i).getInstrID());
			}
			
			stmt.execute();
			
		} catch (SQLException e) {
			dbConnect.closeConnection();
			throw new SystemException("Database update error", e);
		}
		dbConnect.closeConnection();
		
	}
}
