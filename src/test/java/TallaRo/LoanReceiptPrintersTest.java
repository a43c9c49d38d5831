/*
 * Tests the A6 loan receipt, stationery receipt and loan-registration slip printers. Each printer
 * is given a global key, prepared by `Autoprint` and printed into a `Recorder`, and the test then
 * checks the strings and images it drew. The `_13_10_26` variants do not use a key; they print
 * whatever header and detail queries their caller puts in `Global_2`. Shared rows are changed in a
 * try block and restored in finally, so later tests see the original data.
 */
package TallaRo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import Global.Global_2;
import java.awt.print.Printable;
import java.util.List;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import support.Gui;
import support.Recorder;

/** The loan, stationery and loan-registration receipts print their records. */
class LoanReceiptPrintersTest {

    @BeforeAll
    static void database() throws Exception {
        Gui.start();
    }

    @Test
    void loanReceiptPrintsReceipt17() throws Exception {
        // The receipt number goes into a static global before the receipt is built, so every test
        // that prints must set it first.
        Global_2.ReceiptNo = "17";
        Loan_Rcpt_A6 receipt = new Loan_Rcpt_A6();
        receipt.Autoprint();
        Recorder r = new Recorder();
        // Printing into the test's own `Recorder` keeps its drawn text and images open to the
        // checks that follow.
        Gui.page(receipt, r);
        String printed = r.all();
        assertEquals("LR/DL/01", receipt.LoanNo);
        assertTrue(printed.contains("Sample Finance Ltd"), printed);
        // The customer's name parts are printed joined by commas. With NULL parts, the test below
        // expects "Anil,,".
        assertTrue(printed.contains("Anil,Kumar,Nair"), printed);
        assertTrue(printed.contains("Amount in words : Five Thousand Rupees  Only"), printed);
        assertEquals(List.of(), r.over("Receipt No"));
        // Printing the same receipt a second time must leave no extra database connection open.
        Gui.reprintOpensNoConnection(receipt);
    }

    /** Sets the key the receipt prints and makes the A6 receipt that prints it. */
    static Printable a6(String key) {
        Global_2.ReceiptNo = key;
        return key.startsWith("LR/") ? new Print_Loan_Registration_A6_Nav() : key.equals("5") || key.equals("98") ? new LoanStationery_Rcpt_A6() : new Loan_Rcpt_A6();
    }

    @Test
    void receiptThatCannotBeLoadedPrintsNoPage() throws Exception {
        // Keys with no record print no page and show no error.
        for (String key : new String[] {"99", "98", "LR/XX/99"}) {
            Gui.noPage(false, a6(key));
        }
        // Keys whose records exist still print no page once the company query is broken, and that
        // failure must show a message.
        for (String key : new String[] {"17", "5", "LR/DL/04"}) {
            Gui.noPage(true, a6(key));
        }
    }

    @Test
    void receiptsPrintCustomersWithNullNamesAndTheLogoAt20x20() throws Exception {
        // Sets the middle name, last name and address of two customers to NULL, so the receipts
        // print a name with empty parts.
        Gui.customer("C001", null, null, null);
        Gui.customer("C004", null, null, null);
        Gui.logo(true);
        try {
            String[][] cases = {{"17", "Anil,,", "Five Thousand Rupees"}, {"5", "Divya,,", "Three Hundred Fifty Rupees"}, {"LR/DL/04", "Divya,,", "Twenty Thousand Rupees"}};
            for (String[] c : cases) {
                Printable receipt = a6(c[0]);
                // `Autoprint` is called by reflection because `Printable` does not declare it.
                receipt.getClass().getMethod("Autoprint").invoke(receipt);
                Recorder r = new Recorder();
                Gui.page(receipt, r);
                assertTrue(r.text.contains(c[1]), r.all());
                assertTrue(r.all().contains(c[2]), r.all());
                // The logo file is 30x30, yet each receipt must draw exactly one image, at 20x20.
                assertEquals(List.of("20x20"), r.images);
            }
        } finally {
            Gui.customer("C001", "Kumar", "Nair", "Round North, Thrissur");
            Gui.customer("C004", "S", "Menon", "Beach Road, Chavakkad");
            Gui.logo(false);
        }
    }

    @Test
    void datedLoanReceiptPrintsWhatItsCallerSelects() throws Exception {
        Global_2.print_head = Gui.HEAD;
        // The dated printers take the receipt from this query, not from `ReceiptNo`.
        Global_2.print_Salesdetails = "SELECT * FROM vw_Loan_Receipt_Details WHERE ReceiptNo = '16'";
        String printed = Gui.print(new Loan_Rcpt_A6_13_10_26());
        assertTrue(printed.contains("Beena Mary Joseph"), printed);
        assertTrue(printed.contains("Ten Thousand Rupees"), printed);
    }

    @Test
    void stationeryReceiptPrintsStationery5() throws Exception {
        Global_2.ReceiptNo = "5";
        LoanStationery_Rcpt_A6 receipt = new LoanStationery_Rcpt_A6();
        receipt.Autoprint();
        String printed = Gui.print(receipt);
        assertTrue(printed.contains("LR/DL/04"), printed);
        assertTrue(printed.contains("Three Hundred Fifty Rupees"), printed);
        Gui.reprintOpensNoConnection(receipt);
    }

    @Test
    void datedStationeryReceiptPrintsWhatItsCallerSelects() throws Exception {
        Global_2.print_head = Gui.HEAD;
        Global_2.print_Salesdetails = "SELECT StationeryNo, StationeryDate AS ReceiptDate, LoanNo, RegCode, CustomerCode, CustomerName, SchemeCode,"
                + " SchemeName, StationeryCharge, Narration, AdvanceInterest, TotalInterest FROM L_LoanStationery WHERE StationeryNo = '5'";
        String printed = Gui.print(new LoanStationery_Rcpt_A6_13_10_26());
        assertTrue(printed.contains("Divya S Menon"), printed);
        assertTrue(printed.contains("Three Hundred Fifty Rupees"), printed);
        // The total is what the listed items add up to.
        Global_2.print_Salesdetails = Global_2.print_Salesdetails.replace(" TotalInterest", " 999.00 AS TotalInterest");
        printed = Gui.print(new LoanStationery_Rcpt_A6_13_10_26());
        assertTrue(printed.contains("350.00"), printed);
        assertTrue(printed.contains("Three Hundred Fifty Rupees"), printed);
    }

    @Test
    void loanRegistrationSlipPrintsLoanLRDL04() throws Exception {
        Global_2.ReceiptNo = "LR/DL/04";
        Print_Loan_Registration_A6_Nav slip = new Print_Loan_Registration_A6_Nav();
        slip.Autoprint();
        String printed = Gui.print(slip);
        assertTrue(printed.contains("Divya"), printed);
        assertTrue(printed.contains("Twenty Thousand Rupees"), printed);
        Gui.reprintOpensNoConnection(slip);
    }

    @Test
    void datedLoanRegistrationSlipPrintsWhatItsCallerSelects() throws Exception {
        Global_2.print_head = Gui.HEAD;
        Global_2.print_Salesdetails = "SELECT RegCode, LoanDate, SchemeName, CustomerName, LoanNo, CustCode, PymntAmt AS LoanAmt"
                + " FROM vw_LoanRegistration WHERE LoanNo = 'LR/BL/03'";
        String printed = Gui.print(new Print_Loan_Registration_A6_13_10_26());
        assertTrue(printed.contains("Chandran K Pillai"), printed);
        assertTrue(printed.contains("One Lakh Rupees"), printed);
        // Forces an amount of seven digits with paise. The words must group it in lakhs and
        // thousands and name the paise after "and".
        Global_2.print_Salesdetails = Global_2.print_Salesdetails.replace("PymntAmt AS", "1234567.89 AS");
        printed = Gui.print(new Print_Loan_Registration_A6_13_10_26());
        assertTrue(printed.contains("1234567.89"), printed);
        assertTrue(printed.contains("Twelve Lakh Thirty Four Thousand Five Hundred Sixty Seven Rupees and Eighty Nine Paise"), printed);
    }
}
