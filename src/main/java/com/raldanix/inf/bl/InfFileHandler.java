/*
 * Builds the dated directory and the file name for INF feedback files. It writes INF envelopes or
 * single bundles to XML with XStream, and reads an envelope back. generateINFFeedbackFileName
 * returns a path without an extension and creates its directory. The two write methods then append
 * AppDictionary.FILE_EXTN_DOT_XML_CAPS. readXML uses its path as given, so that suffix must be
 * included when reading. generateXML and readXML register the same annotated classes and aliases,
 * which keeps element names in step.
 */
package com.raldanix.inf.bl;

import com.raldanix.beftn.common.AppDictionary;
import com.raldanix.common.DateUtil;
import com.raldanix.common.StringUtil;
import com.raldanix.core.exception.BusinessException;
import com.raldanix.core.exception.SystemException;
import com.raldanix.inf.InfDictionary;
import com.raldanix.inf.bean.InfBundle;
import com.raldanix.inf.bean.InfEnvelope;
import com.raldanix.inf.bean.InfEnvelopeHeader;
import com.raldanix.inf.bean.InfItem;
import com.raldanix.inf.bean.InfItemReceiver;
import com.raldanix.inf.bean.InfItemReturnInfo;
import com.raldanix.inf.bean.InfItemSender;
import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.security.NoTypePermission;
import com.thoughtworks.xstream.security.NullPermission;
import com.thoughtworks.xstream.security.PrimitiveTypePermission;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;

public class InfFileHandler {
	/**
	 * Joins the parts of a generated file name, giving names such as EFT_INF_FDBACK_ followed by
	 * the date and time.
	 */
	public static final String FILENAME_SEPERATOR_CHAR	    		= "_";
	
	public static final String FILEDIR_NAME_FEEDBACK	    		= "Feedback";
	public static final String FILETYPE_INF_FEEDBACK_NAME			= "FDBACK";
	public static final String FILETYPE_DR_NAME						= "DR";
	public static final String FILETYPE_INF_NAME					= "INF";	
	public static final String FILEDIR_NAME_CR						= "Credit";
	public static final String FILEDIR_NAME_DR						= "Debit";
	public static final String FILEDIR_NAME_OUTWARD					= "Outward";
	public static final String SERVICE_BRANCH_CODE					= "102";
	/**
	 * Holds 1, which in getInfFileDirectory's switch matches InfDictionary.FILETYPE_OUTWARD_FILE
	 * rather than InfDictionary's feedback code 2.
	 */
	public static final int FILETYPE_INF_FEEDBACK_FILE      		= 1;
	
	/**
	 * Always starts with INF_FILE_PATH, a separator and the yyyyMMdd date, and always ends with a
	 * separator, so a file name can be appended directly. For example, fileType 2, destIbCode 010
	 * and appID 998 give root/date/Feedback/010/998/.
	 */
	public String getInfFileDirectory (Date businessDate, int fileType, String destIbCode, int appID){
		
		String filepath 		= AppDictionary.INF_FILE_PATH;
		String businessDateStr 	= DateUtil.toStringWithFormat(businessDate, "yyyyMMdd");		
		StringBuffer fileDir	= new StringBuffer();
		fileDir.append(filepath).append(File.separator)
			   .append(businessDateStr).append(File.separator) ;
		// No default branch: any other fileType, such as 0, yields just the dated directory.
		switch (fileType) {
			case InfDictionary.FILETYPE_INF_FEEDBACK_FILE: 
				fileDir.append(FILEDIR_NAME_FEEDBACK).append(File.separator)
					   .append(destIbCode).append(File.separator)			   
					   .append(appID).append(File.separator)			   
					   ; 
				break;
			case InfDictionary.FILETYPE_OUTWARD_FILE: 
				fileDir.append(FILEDIR_NAME_OUTWARD).append(File.separator); 		
				break;
		}
		return fileDir.toString();
	}
	
	
	/**
	 * The resulting name has no extension. It is EFT_INF_FDBACK_, then destIbCode and an
	 * underscore when destIbCode is not blank, then yyyyMMdd_HHmmssSSS. The time is taken at call
	 * time, so two calls for the same destination within one millisecond produce the same name.
	 */
	public String generateINFFeedbackFileName (Date businessDate, int fileType, String destIbCode, int appID) throws BusinessException{		
		String businessDateStr 	= DateUtil.toStringWithFormat(businessDate, "yyyyMMdd");		
		String fileDir = getInfFileDirectory(businessDate, fileType, destIbCode, appID);
		
		StringBuffer filename   = new StringBuffer();	
		filename.append("EFT").append(FILENAME_SEPERATOR_CHAR);
		filename.append(FILETYPE_INF_NAME).append(FILENAME_SEPERATOR_CHAR)
				.append(FILETYPE_INF_FEEDBACK_NAME).append(FILENAME_SEPERATOR_CHAR);
		File f = new File(fileDir);		
		// If directory creation fails, the error surfaces only when a writer opens its output
		// stream, and arrives wrapped in SystemException.
		if(!f.exists()) f.mkdirs();

		if(!StringUtil.isBlankOrNull(destIbCode)){
			filename.append(destIbCode).append(FILENAME_SEPERATOR_CHAR);
		}
		String timeStr = DateUtil.toStringWithFormat(DateUtil.getSystemDate(true), "HHmmssSSS");
		filename.append(businessDateStr).append(FILENAME_SEPERATOR_CHAR)
				.append(timeStr)
				;				
		return fileDir.concat(filename.toString());
	}
	
	
	public void generateXML(InfEnvelope infEnvelope, String filenameWithPath) throws SystemException{
		// Appends the XML extension, so pass a path without one, such as the one
		// generateINFFeedbackFileName returns. An existing file with that name is overwritten.
		try (OutputStream stream = new FileOutputStream(filenameWithPath.concat(AppDictionary.FILE_EXTN_DOT_XML_CAPS))) {
			// The XML declaration and a carriage return are written by hand before XStream's
			// output.
			stream.write("<?xml version=\"1.0\" encoding=\"UTF-8\"?>".getBytes());
		    stream.write('\r');			
			XStream xStream = new XStream();
			// Registers the annotation aliases, such as Bundle and InfItem. The envelope and its
			// header get their element names from the explicit alias calls below.
			Class[] depClasses= {InfBundle.class, InfItem.class, InfItemSender.class, InfItemReceiver.class, InfItemReturnInfo.class};
			xStream.processAnnotations(depClasses);
			xStream.alias("Envelope", InfEnvelope.class);
			xStream.alias("EnvelopeHeader", InfEnvelopeHeader.class);
		    xStream.toXML(infEnvelope, stream);
		} catch (Exception e) {
			// Any failure, including I/O, is rethrown as SystemException. The try-with-resources
			// has already closed the stream by then.
			throw new SystemException("XML file write error", e);
		}		
	}	
	
	
	
	/**
	 * Writes one bundle as the document root, named Bundle by its annotation, with no envelope
	 * around it. readXML casts its result to InfEnvelope, so these files cannot be read back
	 * through it.
	 */
	public void generateFeedbackXML(InfBundle bundle, String filenameWithPath) throws SystemException{
		try (OutputStream stream = new FileOutputStream(filenameWithPath.concat(AppDictionary.FILE_EXTN_DOT_XML_CAPS))) {
			stream.write("<?xml version=\"1.0\" encoding=\"UTF-8\"?>".getBytes());
		    stream.write('\r');			
			XStream xStream = new XStream();
			Class[] depClasses= {InfBundle.class, InfItem.class, InfItemSender.class, InfItemReceiver.class, InfItemReturnInfo.class};
			xStream.processAnnotations(depClasses);
		    xStream.toXML(bundle, stream);
		} catch (Exception e) {
			throw new SystemException("XML file write error", e);
		}		
	}	
	
	
	public InfEnvelope readXML(String filenameWithPath) throws SystemException{
		// Reads the path exactly as given, with no extension added, unlike the two writers.
		try (InputStream stream = new FileInputStream(filenameWithPath)) {
			XStream xStream = new XStream();
			// Every type is denied first, then null, primitives, the four listed classes and
			// anything under com.raldanix.inf.bean are allowed. A field of any other type makes
			// reading fail with SystemException.
			xStream.addPermission(NoTypePermission.NONE);
			xStream.addPermission(NullPermission.NULL);
			xStream.addPermission(PrimitiveTypePermission.PRIMITIVES);
			xStream.allowTypes(new Class[]{String.class, Date.class, BigDecimal.class, ArrayList.class});
			xStream.allowTypesByWildcard(new String[]{"com.raldanix.inf.bean.**"});
			Class[] depClasses= {InfBundle.class, InfItem.class, InfItemSender.class, InfItemReceiver.class, InfItemReturnInfo.class};
			xStream.processAnnotations(depClasses);
			xStream.alias("Envelope", InfEnvelope.class);
			xStream.alias("EnvelopeHeader", InfEnvelopeHeader.class);
		    // A root that is not an Envelope fails this cast and, like a parse error, comes back
		    // as SystemException.
		    return (InfEnvelope)xStream.fromXML(stream);
		} catch (Exception e) {
			throw new SystemException("XML file read error", e);
		}		
	}
	

}
