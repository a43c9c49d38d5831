/*
 * Checks that the half-A4 loan receipt prints whatever rows the query in
 * Global_2.print_Salesdetails selects, with the head and bank queries taken from the Gui fixtures.
 * The second test unions two copies of one receipt row with different payment amounts, so the page
 * must add them up and spell the total in words. All inputs are Global_2 statics, so each test
 * sets every one it reads.
 */
package Loan;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import Global.Global_2;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import java.util.List;
import support.Gui;
import support.Recorder;

class Loan_Rcpt_HalfA4Test {

    /**
     * Gui.start runs once for the class, before any test sets the Global_2 queries.
     */
    @BeforeAll
    static void database() throws Exception {
        Gui.start();
    }

    @Test
    void halfA4LoanReceiptPrintsWhatItsCallerSelects() throws Exception {
        Global_2.print_head = Gui.HEAD;
        Global_2.print_Bank = Gui.BANK;
        Global_2.print_Salesdetails = "SELECT r.ReceiptNo, r.ReceiptDate, r.CustomerName, r.CustomerCode AS C_Code, r.SchemeCode AS LoanCode, r.RegCode,"
                + " r.SchemeName AS LoanName, l.PymntAmt, l.LoanDate AS LnStartDate, l.LoanInterest AS IntrstPer, r.PaymentAmt, r.InterestAmt AS MnthlyIntrst"
                + " FROM vw_Loan_Receipt_Details r JOIN vw_LoanRegistration l ON l.LoanId = r.LoanId WHERE r.ReceiptNo = '17'";
        String printed = Gui.print(new Loan_Rcpt_HalfA4());
        assertTrue(printed.contains("Anil Kumar Nair"), printed);
        assertTrue(printed.contains("Five Thousand Rupees"), printed);
    }

    @Test
    void twoItemRowsInTheMillionsPrintApartAndTotalToThePaisa() throws Exception {
        // Aliasing NULL as FSSAINo keeps the column name the head query returns but makes its
        // value null.
        Global_2.print_head = Gui.HEAD.replace("FSSAINo", "NULL AS FSSAINo");
        Global_2.print_Bank = Gui.BANK;
        String row = "SELECT r.ReceiptNo, r.ReceiptDate, r.CustomerName, r.CustomerCode AS C_Code, r.SchemeCode AS LoanCode, r.RegCode,"
                + " r.SchemeName AS LoanName, l.PymntAmt, l.LoanDate AS LnStartDate, l.LoanInterest AS IntrstPer, 1234567.89 AS PaymentAmt, r.InterestAmt AS MnthlyIntrst"
                + " FROM vw_Loan_Receipt_Details r JOIN vw_LoanRegistration l ON l.LoanId = r.LoanId WHERE r.ReceiptNo = '17'";
        // Both halves of the UNION ALL are the same receipt row except for PaymentAmt, 1234567.89
        // and 1000000.00. Their sum, 2234567.89, is the total expected below, and in lakh grouping
        // it reads twenty two lakh, thirty four thousand, five hundred sixty seven rupees and
        // eighty nine paise.
        Global_2.print_Salesdetails = row + " UNION ALL " + row.replace("1234567.89", "1000000.00");
        Recorder r = new Recorder();
        Gui.page(new Loan_Rcpt_HalfA4(), r);
        assertTrue(r.text.contains("2234567.89"), r.all());
        assertTrue(r.all().contains("Twenty Two Lakh Thirty Four Thousand Five Hundred Sixty Seven Rupees and Eighty Nine Paise Only"), r.all());
        // Recorder.over for the Principal text must return an empty list.
        assertEquals(List.of(), r.over("Principal"));
    }
}
