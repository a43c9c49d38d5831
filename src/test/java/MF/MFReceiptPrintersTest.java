/*
 * Drives the MF receipt and payment voucher printables through Global_2 statics. ReceiptNo and
 * MF_RegId pick a stored receipt, and print_Salesdetails supplies the query for the printers that
 * print what their caller selects. Each test calls Autoprint before printing, then checks either
 * the text Gui.print returns or the strings, boxes and images a Recorder captured. The statics
 * keep their values between tests, so each test sets the ones it depends on. Customer and logo
 * changes are undone in finally blocks.
 */
package MF;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import Global.Global_2;
import java.awt.print.Printable;
import java.util.List;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import support.Gui;
import support.Recorder;

/** The MF receipts and payment vouchers print their records. */
class MFReceiptPrintersTest {

    /**
     * Receipt 101 joined to its registration, with aliased column names. A literal narration
     * stands in the query so tests can swap it for NULL with a plain string replace. The voucher
     * tests rename RcptDate, Rcptno and RcptAmt to their Pymnt forms the same way.
     */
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
        // The expected text has two spaces before "Only", exactly as the printer emits it.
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
        Gui.reprintOpensNoConnection(receipt);
        MF_Receipt_A6_Landscape other = new MF_Receipt_A6_Landscape();
        other.Autoprint();
        // This class prints "and" with no space before the paise part, unlike the class above. The
        // two expected strings are not interchangeable.
        assertTrue(Gui.print(other).contains("One Thousand Two Hundred Fifty Rupees  andFifty"));
    }

    @Test
    void receiptThatCannotBeLoadedPrintsNoPage() throws Exception {
        // With receipt 99 and registration 2 the first noPage call passes false. After receipt 101
        // is restored and print_Salesdetails is set, the second call passes true for all eight
        // printers, including the four final ones that read the query.
        Global_2.ReceiptNo = "99";
        Global_2.MF_RegId = "2";
        Gui.noPage(false, new MF_Rcpt_A6(), new MF_Rcpt_A6_Landscape(), new MF_Receipt_A6_Landscape(), new MF_Receipt_A6_Potrait());
        Global_2.ReceiptNo = "101";
        Global_2.print_Salesdetails = RECEIPT_101;
        Gui.noPage(true, new MF_Rcpt_A6(), new MF_Rcpt_A6_Landscape(), new MF_Receipt_A6_Landscape(), new MF_Receipt_A6_Potrait(), new MF_Rcpt_Prn_A6_Landscape_Final(), new MF_Rcpt_Commission_Prn_A6_Landscape_Final(),
                new MF_Rcpt_Onam_Prn_A6_Landscape_Final(), new MF_Pymnt_Prn_A6_Landscape_Final());
    }

    /** The left edge of the first string that starts with start. */
    static int left(Recorder r, String start) {
        // Walks Recorder.text from the start and returns the x of the box at the same index, so
        // text and boxes must stay parallel. If no entry has the prefix, get throws
        // IndexOutOfBoundsException and the test fails.
        int i = 0;
        while (!r.text.get(i).startsWith(start)) {
            i++;
        }
        return r.boxes.get(i).x;
    }

    @Test
    void receiptsWithNullNamesAndNarrationPrintWholeWithTheFooterOnceInsideTheMargin() throws Exception {
        // Blanks customer C002's name and address fields and turns the logo on. The finally block
        // below puts both back.
        Gui.customer("C002", null, null, null);
        Gui.logo(true);
        try {
            Global_2.ReceiptNo = "101";
            Global_2.MF_RegId = "2";
            MF_Receipt_A6_Landscape landscape = new MF_Receipt_A6_Landscape();
            landscape.Autoprint();
            Recorder r = new Recorder();
            Gui.page(landscape, r);
            // With the null name parts printed as empty, the name line is the first name followed
            // by two bare commas.
            assertTrue(r.text.contains("Beena,,"), r.all());
            // Exactly one 20x20 image must be drawn, so the logo appears once per page.
            assertEquals(List.of("20x20"), r.images);
            Global_2.print_Salesdetails = RECEIPT_101.replace("'Weekly collection'", "NULL");
            // The narration becomes NULL for the final printers, which must still print the whole
            // receipt.
            Printable[] finals = {new MF_Rcpt_Prn_A6_Landscape_Final(), new MF_Rcpt_Commission_Prn_A6_Landscape_Final(), new MF_Rcpt_Onam_Prn_A6_Landscape_Final()};
            for (Printable receipt : finals) {
                // Printable does not declare Autoprint, so it is called by reflection. Each class
                // must have a public no-argument Autoprint or getMethod throws.
                receipt.getClass().getMethod("Autoprint").invoke(receipt);
                r = new Recorder();
                Gui.page(receipt, r);
                assertTrue(r.all().contains("Beena,,"), r.all());
                assertTrue(r.text.contains("Total"), r.all());
                // Every final printer must put the "Amount in words" label at the same left edge,
                // 88 (16 + 72). Naming the class in the message shows which layout drifted.
                assertEquals(16 + 72, left(r, "Amount in words"), receipt.getClass().getName());
                assertEquals(List.of("20x20"), r.images);
            }
            Global_2.print_Salesdetails = RECEIPT_101.replace("'Weekly collection'", "NULL").replace("RcptDate", "PymntDate").replace("Rcptno", "Pymntno").replace("RcptAmt", "PymntAmt");
            MF_Pymnt_Prn_A6_Landscape_Final voucher = new MF_Pymnt_Prn_A6_Landscape_Final();
            voucher.Autoprint();
            r = new Recorder();
            Gui.page(voucher, r);
            assertTrue(r.text.contains("Beena,,"), r.all());
            assertTrue(r.text.contains("Total"), r.all());
            assertEquals(16 + 72, left(r, "Amount in words"));
        } finally {
            // Restores C002's original values, which other tests in this class expect in the
            // printed name.
            Gui.customer("C002", "Mary", "Joseph", "Church Road, Irinjalakuda");
            Gui.logo(false);
        }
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
        // The voucher reads Pymnt-named columns, so the receipt query's aliases are rewritten
        // rather than a new query written.
        Global_2.print_Salesdetails = RECEIPT_101.replace("RcptDate", "PymntDate").replace("Rcptno", "Pymntno").replace("RcptAmt", "PymntAmt");
        MF_Pymnt_Prn_A6_Landscape_Final voucher = new MF_Pymnt_Prn_A6_Landscape_Final();
        voucher.Autoprint();
        String printed = Gui.print(voucher);
        assertTrue(printed.contains("Joseph"), printed);
        assertTrue(printed.contains("One Thousand Two Hundred Fifty Rupees"), printed);
        Global_2.print_head = Gui.HEAD;
        Global_2.print_Bank = Gui.BANK;
        // Selects receipt 1 with a concatenated customer name and the aliases the half-A4 voucher
        // query supplies.
        Global_2.print_Salesdetails = "SELECT R.ReceiptNo AS Pymntno, G.MF_RegCode, R.MF_InstlmntNo, R.ReceiptDate AS PymntDate,"
                + " C.C_FirstName + ' ' + C.C_LastName AS CustomerName, C.C_Code, G.MF_RegId AS MF_RegNo, T.MF_Name, R.PaymentAmt AS MF_Amount,"
                + " R.ReceiptDate AS MF_StartDate, R.PaymentAmt AS PymntAmt FROM MF_Receipt R JOIN MF_Reg G ON G.MF_RegId = R.MF_RegId"
                + " JOIN C_Customer C ON C.C_RegId = G.CustomerId JOIN MF_Types T ON T.MFId = G.MFId WHERE R.ReceiptNo = 1";
        printed = Gui.print(new MF_Pymnt_HalfA4());
        assertTrue(printed.contains("Anil Nair"), printed);
        assertTrue(printed.contains("One Thousand Two Hundred Fifty Rupees"), printed);
        // A company with no FSSAI number, and payments in the millions kept to the paisa.
        Global_2.print_head = Gui.HEAD.replace("FSSAINo", "NULL AS FSSAINo");
        // Only the PymntAmt alias is replaced, so MF_Amount still reads the stored amount.
        // 1234567.89 reads twelve lakh, thirty four thousand, five hundred sixty seven rupees and
        // eighty nine paise, checked as two separate substrings.
        Global_2.print_Salesdetails = Global_2.print_Salesdetails.replace("R.PaymentAmt AS PymntAmt", "1234567.89 AS PymntAmt");
        printed = Gui.print(new MF_Pymnt_HalfA4());
        assertTrue(printed.contains("1234567.89"), printed);
        assertTrue(printed.contains("Twelve Lakh Thirty Four Thousand Five Hundred Sixty Seven Rupees"), printed);
        assertTrue(printed.contains("Eighty Nine Paise"), printed);
    }
}
