/*
 * Shared integer codes for the INF exchange: application ids, item types and states, transaction,
 * account and file types, and item field length limits. Each is a compile-time constant, so
 * changing one means recompiling every class that reads it. Groups reuse numbers; for example, 1
 * is a credit item, a current account and an outward file, so a raw int means something only
 * beside the field it came from.
 */
package com.raldanix.inf;

public class InfDictionary {
	
    //application id integer
	public static final int APP_ID_DEPOSIT						= 101;
	/**
	 * Ids 101 to 112 run consecutively. getInfFileDirectory appends the id as a folder name for
	 * feedback files, so 112 becomes a folder named 112.
	 */
	public static final int APP_ID_REMITTANCE					= 102;
	public static final int APP_ID_INVESTMENT					= 103;
	public static final int APP_ID_GL							= 104;
	public static final int APP_ID_FEX							= 105;
	public static final int APP_ID_CPS							= 106;
	public static final int APP_ID_TRADEWARE					= 107;
	public static final int APP_ID_IBG_RECON					= 108;
	public static final int APP_ID_FEX_RECON					= 109;
	public static final int APP_ID_HRM							= 110;
	public static final int APP_ID_MIS			                = 111;
	public static final int APP_ID_IBANKING			= 112;
	
	public static final int APP_ID_BEFTN						= 998;
	
	
	public static final int APP_ID_SECURITY						= 999;
	
	// indicators for INF forward items, and feedback items
	public static final int INDICATOR_FORWARD_ITEMS		= 1;
	public static final int INDICATOR_FEEDBACK_ITEMS	= 2;
		
	//item type, debit/credit
	public static final int ITEM_INSTRUCTION_DEBIT             = 2;    //dr item
	/**
	 * Credit is 1 and debit is 2, the reverse of declaration order.
	 */
	public static final int ITEM_INSTRUCTION_CREDIT            = 1;    //cr item	
	/**
	 * Executed is +1 and not executed is -1, so an int left at its default of 0 matches neither.
	 * InfBundleHeader's drExecuted field starts at 0 until it is set.
	 */
	public static final int drInstructionExecuted = 1; 
	public static final int drInstructionNOTExecuted = -1;
	
	//item state
	public static final int ITEM_STATE_UNDEFINED                    = 0;
	/**
	 * Item states are not in numeric order (1, 7, 32, 9, 10, 11, 13, 24). UNDEFINED is 0, the
	 * default of InfItem's int itemState, so an item whose state was never set reads as UNDEFINED.
	 */
	public static final int ITEM_STATE_CLEARED                     = 1;
	public static final int ITEM_STATE_ON_US                       = 7;
	public static final int ITEM_STATE_RETURNED             = 32;	
	public static final int ITEM_STATE_READY_TO_BE_AUTHORIZED      = 9;
	public static final int ITEM_STATE_BEFTN_RETURNED            = 10;
	public static final int ITEM_STATE_READY_FOR_PBM         = 11;
	public static final int ITEM_STATE_ITEM_DUPLICATE       = 13;	
	public static final int ITEM_STATE_SENT_TO_PBM       	= 24;	
	
	//trnasaction types
	public static final int TR_TYPE_FOREIGN_REMITTANCE		= 101;
	/**
	 * Transaction types 101 to 114 overlap the application ids 101 to 112; for example, 103 is
	 * both MPB_RW and INVESTMENT.
	 */
	public static final int TR_TYPE_DOMESTIC_REMITTANCE		= 102;
	public static final int TR_TYPE_MPB_RW					= 103;
	public static final int TR_TYPE_DIVIDENDS				= 104;
	public static final int TR_TYPE_REFUNDS					= 105;
	public static final int TR_TYPE_PENSION					= 106;
	public static final int TR_TYPE_INSURANCE_PREMIUM		= 107;
	public static final int TR_TYPE_LOAN_INSTALMENTS		= 108;
	
	public static final int TR_TYPE_STANDING_AUTHORISATIONS	= 109;
	public static final int TR_TYPE_UTILITY_BILLS			= 110;
	public static final int TR_TYPE_CORPORATE_CREDIT		= 111;
	public static final int TR_TYPE_CORPORATE_DEBIT			= 112;
	public static final int TR_TYPE_CORPORATE_TRADE_EXCHANGE= 113;
	public static final int TR_TYPE_PAYMENT= 114;
	
	//account types
	public static final int ACC_TYP_CURRENT                      = 1;
	public static final int ACC_TYP_SAVING                        = 2;
	
	// file types
    public static final int FILETYPE_OUTWARD_FILE           = 1;
    /**
     * getInfFileDirectory maps 1 to the Outward folder and 2 to Feedback/destIbCode/appID. Any
     * other value gets only the dated directory.
     */
    public static final int FILETYPE_INF_FEEDBACK_FILE      = 2;

    
    //INF field max lengths
    public static final int SENDER_NAME_MAX_LENGTH                = 16;    
    public static final int SENDER_ID_MAX_LENGTH			= 10;    
    public static final int SENDER_DESCRIPTION_MAX_LENGTH = 10;    
    public static final int SENDER_DISCRETIONARY_DATA_MAX_LENGTH = 10;       
    public static final int RECEIVER_NAME_MAX_LENGTH                = 22;
    public static final int RECEIVER_ID_MAX_LENGTH                     =15;
    public static final int RECEIVER_ACC_NO_MAX_LENGTH				= 17; 
    public static final int PAYMENT_INFO_MAX_LENGTH				= 80;
    
    
    //states
	public static final int STATE_INF_TRANSFERED_TO_EFT 		= 50;
	public static final int STATE_INF_FEEDBACK_GENERATED 		= 51;
	public static final int STATE_INF_BUNDLE_REJECTED	 		= 52;
	
}
