package com.raldanix.beftn.util;

import com.raldanix.beftn.ee.bean.RoutingNoBean;
import com.raldanix.core.exception.BusinessException;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.Properties;

/**
 * The settings (inf.properties on the class path, where a JVM system property of the same name
 * overrides a value) and the run flags that keep two runs of a job apart.
 */
public class ConfigUtil {

	private static final Properties SETTINGS = new Properties();

	static {
		try (InputStream stream = ConfigUtil.class.getResourceAsStream("/inf.properties")) {
			SETTINGS.load(stream);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	private static int makeOutwardEFTStatus;
	private static int readINFFileReadStatus;

	/**
	 * @return the value of the setting, or null
	 */
	public static String getSetting(String name) {
		return System.getProperty(name, SETTINGS.getProperty(name));
	}

	/**
	 * @return the routing number that the settings give the IB code (ibcode.rn.CODE), or null
	 * @throws BusinessException when that value is not a routing number
	 */
	public static RoutingNoBean getRoutingNoByIBCode(String ibCode) throws BusinessException {
		String routingNo = getSetting("ibcode.rn." + ibCode);
		return routingNo == null ? null : new RoutingNoBean(routingNo);
	}

	public static String getModulename() {
		return getSetting("module.name");
	}

	/**
	 * @return the makeOutwardEFTStatus
	 */
	public static int getMakeOutwardEFTStatus() {
		return makeOutwardEFTStatus;
	}
	/**
	 * @param makeOutwardEFTStatus the makeOutwardEFTStatus to set
	 */
	public static void setMakeOutwardEFTStatus(int makeOutwardEFTStatus) {
		ConfigUtil.makeOutwardEFTStatus = makeOutwardEFTStatus;
	}
	/**
	 * @return the readINFFileReadStatus
	 */
	public static int getReadINFFileReadStatus() {
		return readINFFileReadStatus;
	}
	/**
	 * @param readINFFileReadStatus the readINFFileReadStatus to set
	 */
	public static void setReadINFFileReadStatus(int readINFFileReadStatus) {
		ConfigUtil.readINFFileReadStatus = readINFFileReadStatus;
	}
}
