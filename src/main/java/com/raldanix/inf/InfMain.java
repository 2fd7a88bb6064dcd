/*
 * Parses the command line into a request, runs the business command that the action key picks, and
 * prints the result's counts and messages. Any exception along the way, from a bad argument to a
 * failed command, ends the run with status 1.
 */
package com.raldanix.inf;

import com.raldanix.beftn.bean.BatchResultBean;
import com.raldanix.beftn.bean.RequestBean;
import com.raldanix.beftn.bl.BLDataList;
import com.raldanix.beftn.bl.co.SecurityGateCO;
import com.raldanix.common.DateUtil;
import com.raldanix.core.common.DataCarrier;
import com.raldanix.inf.bl.co.GenerateINFFeedbackBLCO;
import com.raldanix.inf.bl.co.MakeEFTInstrsFromINFItemsBLCO;
import com.raldanix.inf.bl.co.ReadINFFileBLCO;

/**
 * Runs one action of the INF module and prints its result:
 * <code>&lt;action key&gt; &lt;business date yyyyMMdd&gt; [paymentType=N] [state=N] [envType=N]</code>.
 * 6001 imports the INF files, 6002 makes EFT instruments from the imported items, 6003 writes the
 * feedback files. A refusal or failure prints one line and exits with 1.
 */
public class InfMain {

	public static void main(String[] args) {
		int status = 0;
		try {
			if (args.length == 0) {
				throw new IllegalArgumentException("usage: InfMain <action key> <business date yyyyMMdd> [paymentType=N] [state=N] [envType=N]");
			}
			// A non-numeric key throws NumberFormatException, which is reported below as a
			// refusal.
			int actionKey = Integer.parseInt(args[0]);
			SecurityGateCO co;
			switch (actionKey) {
			case 6001:
				co = new ReadINFFileBLCO();
				break;
			case 6002:
				co = new MakeEFTInstrsFromINFItemsBLCO();
				break;
			case 6003:
				co = new GenerateINFFeedbackBLCO();
				break;
			default:
				throw new IllegalArgumentException("unknown action key " + actionKey);
			}
			RequestBean reqBean = new RequestBean();
			for (int i = 1; i < args.length; i++) {
				// The limit of 2 keeps any further '=' in the value; an argument without '=' is
				// the business date, so a later one replaces an earlier one.
				String[] option = args[i].split("=", 2);
				if (option.length == 1) {
					// Strict parsing refuses a day that cannot exist instead of rolling it over
					// into the next month.
					reqBean.setBusinessDate(DateUtil.toDateWithFormat(args[i], "yyyyMMdd"));
				} else if (option[0].equals("paymentType")) {
					reqBean.setPaymentType(Integer.parseInt(option[1]));
				} else if (option[0].equals("state")) {
					reqBean.setState(Integer.parseInt(option[1]));
				} else if (option[0].equals("envType")) {
					reqBean.setEnvType(Integer.parseInt(option[1]));
				} else {
					throw new IllegalArgumentException("unknown option " + args[i]);
				}
			}
			DataCarrier reqCarrier = new DataCarrier(actionKey);
			reqCarrier.addData(BLDataList.DATA_REQUEST, reqBean);
			// The command must answer with a BatchResultBean under DATA_RESPONSE; anything else
			// fails at the cast or at the first getter and is caught below.
			BatchResultBean result = (BatchResultBean) co.execute(reqCarrier).retrieveData(BLDataList.DATA_RESPONSE);
			System.out.println("success " + result.getSuccessCount() + ", failure " + result.getFailureCount());
			for (String message : result.getMessages()) {
				System.out.println(message);
			}
		} catch (Exception e) {
			System.out.println("Refused: " + e);
			status = 1;
		}
		// Exits explicitly so the shell sees the status.
		System.exit(status);
	}
}
