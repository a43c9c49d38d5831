package MF;

import static org.junit.jupiter.api.Assertions.assertTrue;

import Global.Global_2;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import support.Gui;

/** The MF receipts and payment vouchers print their records. */
class MFReceiptPrintersTest {

    static final String RECEIPT_101 = "SELECT R.ReceiptDate AS RcptDate, R.ReceiptNo AS Rcptno, R.MF_InstlmntNo, G.MF_RegCode, G.CustomerId AS C_RegId,"
            + " R.PaymentAmt AS RcptAmt, G.MFId, 'Weekly collection' AS Narration FROM MF_Receipt R JOIN MF_Reg G ON G.MF_RegId = R.MF_RegId WHERE R.ReceiptNo = 101";

    @BeforeAll
    static void database() throws Exception {
        Gui.start();
    }

    @Test
    void receiptPrintsReceipt1() throws Exception {
        Global_2.ReceiptNo = "1";
        MF_Rcpt_A6 receipt = new MF_Rcpt_A6();
        receipt.Autoprint();
        String printed = Gui.print(receipt);
        assertTrue(printed.contains("Nair"), printed);
        assertTrue(printed.contains("One Thousand Two Hundred Fifty Rupees  Only"), printed);
    }

    @Test
    void landscapeReceiptsPrintReceipt101() throws Exception {
        Global_2.ReceiptNo = "101";
        MF_Rcpt_A6_Landscape receipt = new MF_Rcpt_A6_Landscape();
        receipt.Autoprint();
        String printed = Gui.print(receipt);
        assertTrue(printed.contains("Joseph"), printed);
        assertTrue(printed.contains("One Thousand Two Hundred Fifty Rupees  and Fifty"), printed);
        MF_Receipt_A6_Landscape other = new MF_Receipt_A6_Landscape();
        other.Autoprint();
        assertTrue(Gui.print(other).contains("One Thousand Two Hundred Fifty Rupees  andFifty"));
    }

    @Test
    void receiptsBoundToARegistrationPrintIt() throws Exception {
        Global_2.ReceiptNo = "101";
        Global_2.MF_RegId = "2";
        MF_Receipt_A6_Potrait receipt = new MF_Receipt_A6_Potrait();
        receipt.Autoprint();
        assertTrue(Gui.print(receipt).contains("Fifty Paise Only"));
        MF_Rcpt_Prn_A6_Landscape_Final other = new MF_Rcpt_Prn_A6_Landscape_Final();
        other.Autoprint();
        String printed = Gui.print(other);
        assertTrue(printed.contains("Joseph"), printed);
        assertTrue(printed.contains("One Thousand Two Hundred Fifty Rupees  and Fifty Paise"), printed);
    }

    @Test
    void commissionAndOnamReceiptsPrintWhatTheirCallerSelects() throws Exception {
        Global_2.print_Salesdetails = RECEIPT_101;
        MF_Rcpt_Commission_Prn_A6_Landscape_Final receipt = new MF_Rcpt_Commission_Prn_A6_Landscape_Final();
        receipt.Autoprint();
        String printed = Gui.print(receipt);
        assertTrue(printed.contains("Joseph"), printed);
        assertTrue(printed.contains("One Thousand Two Hundred Fifty Rupees"), printed);
        MF_Rcpt_Onam_Prn_A6_Landscape_Final onam = new MF_Rcpt_Onam_Prn_A6_Landscape_Final();
        onam.Autoprint();
        assertTrue(Gui.print(onam).contains("One Thousand Two Hundred Fifty Rupees"));
    }

    @Test
    void paymentVouchersPrintWhatTheirCallerSelects() throws Exception {
        Global_2.print_Salesdetails = RECEIPT_101.replace("RcptDate", "PymntDate").replace("Rcptno", "Pymntno").replace("RcptAmt", "PymntAmt");
        MF_Pymnt_Prn_A6_Landscape_Final voucher = new MF_Pymnt_Prn_A6_Landscape_Final();
        voucher.Autoprint();
        String printed = Gui.print(voucher);
        assertTrue(printed.contains("Joseph"), printed);
        assertTrue(printed.contains("One Thousand Two Hundred Fifty Rupees"), printed);
        Global_2.print_head = Gui.HEAD;
        Global_2.print_Bank = Gui.BANK;
        Global_2.print_Salesdetails = "SELECT R.ReceiptNo AS Pymntno, G.MF_RegCode, R.MF_InstlmntNo, R.ReceiptDate AS PymntDate,"
                + " C.C_FirstName + ' ' + C.C_LastName AS CustomerName, C.C_Code, G.MF_RegId AS MF_RegNo, T.MF_Name, R.PaymentAmt AS MF_Amount,"
                + " R.ReceiptDate AS MF_StartDate, R.PaymentAmt AS PymntAmt FROM MF_Receipt R JOIN MF_Reg G ON G.MF_RegId = R.MF_RegId"
                + " JOIN C_Customer C ON C.C_RegId = G.CustomerId JOIN MF_Types T ON T.MFId = G.MFId WHERE R.ReceiptNo = 1";
        printed = Gui.print(new MF_Pymnt_HalfA4());
        assertTrue(printed.contains("Anil Nair"), printed);
        assertTrue(printed.contains("One Thousand Two Hundred Fifty Rupees"), printed);
    }
}
