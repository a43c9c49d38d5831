/*
 * Drives the SB receipt printers against a test database through the Gui helpers. Each test
 * assigns the Global_2 record number or query a receipt reads, prints, and checks the printed
 * text. Global_2 fields are static and persist across tests, so a setup method clears ReceiptNo
 * and sets the header query before each one. Tests that change database rows restore them in
 * finally blocks.
 */
package DorbeRex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import Global.Global_2;
import java.util.List;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import support.Gui;
import support.Recorder;

/** The SB deposit, opening and withdrawal receipts print their records. */
class SBReceiptPrintersTest {

    /**
     * Runs once for the class, before any test.
     */
    @BeforeAll
    static void database() throws Exception {
        Gui.start();
    }

    @BeforeEach
    void noReceiptNo() {
        Global_2.ReceiptNo = "";
        Global_2.print_head = Gui.HEAD;
    }

    @Test
    void depositReceiptPrintsDeposit2() throws Exception {
        Global_2.DepositNo = "2";
        SB_Deposit_Rcpt_A6 receipt = new SB_Deposit_Rcpt_A6();
        // Autoprint is called before Gui.print for the numbered receipts; the dated receipts below
        // are printed without it.
        receipt.Autoprint();
        String printed = Gui.print(receipt);
        assertTrue(printed.contains("Beena,Mary,Joseph"), printed);
        // The two spaces after Rupees are part of the expected text for these receipts, while the
        // dated receipts below expect a single space.
        assertTrue(printed.contains("Three Thousand Rupees  and Fifty Paise Only"), printed);
        Gui.reprintOpensNoConnection(receipt);
    }

    @Test
    void receiptThatCannotBeLoadedPrintsNoPage() throws Exception {
        Global_2.DepositNo = "99";
        Global_2.WithdrawNo = "99";
        // The same pair of printers is tried with numbers that have no rows and false, then with
        // numbers that exist and true.
        Gui.noPage(false, new SB_Deposit_Rcpt_A6(), new SB_Withdraw_Rcpt_A6());
        Global_2.DepositNo = "2";
        Global_2.WithdrawNo = "7";
        Gui.noPage(true, new SB_Deposit_Rcpt_A6(), new SB_Withdraw_Rcpt_A6());
    }

    @Test
    void depositReceiptPrintsACustomerWithNullNamesAndTheLogoAt20x20() throws Exception {
        Gui.customer("C002", null, null, "Church Road, Irinjalakuda");
        Gui.logo(true);
        try {
            Global_2.DepositNo = "2";
            SB_Deposit_Rcpt_A6 receipt = new SB_Deposit_Rcpt_A6();
            receipt.Autoprint();
            Recorder r = new Recorder();
            Gui.page(receipt, r);
            // Null name parts still leave their commas in the joined name.
            assertTrue(r.text.contains("Beena,,"), r.all());
            assertTrue(r.all().contains("Three Thousand Rupees  and Fifty Paise Only"), r.all());
            // Exactly one image, the logo turned on by Gui.logo(true), is drawn, at 20 by 20.
            assertEquals(List.of("20x20"), r.images);
        } finally {
            // Restores the customer and turns the logo off so later tests see the original data.
            Gui.customer("C002", "Mary", "Joseph", "Church Road, Irinjalakuda");
            Gui.logo(false);
        }
    }

    @Test
    void openingReceiptPrintsTheRegistration() throws Exception {
        Global_2.CustRegNo = "SB/24/1";
        // The true argument selects the opening receipt, which is checked after setting CustRegNo
        // instead of DepositNo.
        SB_Deposit_Rcpt_A6 receipt = new SB_Deposit_Rcpt_A6(true);
        receipt.Autoprint();
        String printed = Gui.print(receipt);
        assertTrue(printed.contains("Nair"), printed);
        assertTrue(printed.contains("Ten Thousand Rupees"), printed);
    }

    @Test
    void datedDepositReceiptsPrintWhatTheirCallerSelects() throws Exception {
        // Dated receipts run whatever SELECT is stored in print_Salesdetails, so the test chooses
        // the record through the query.
        Global_2.print_Salesdetails = "SELECT * FROM vw_SB_Deposit_Report WHERE DepositNo = '1'";
        String printed = Gui.print(new SB_Deposit_Rcpt_A6_13_10_26());
        assertTrue(printed.contains("Five Thousand Rupees"), printed);
        Global_2.print_Salesdetails = "SELECT * FROM vw_SB_Registration WHERE SB_RegNo = 'SB/24/2'";
        printed = Gui.print(new SB_Deposit_Rcpt_A6_13_10_26(true));
        assertTrue(printed.contains("Beena Mary Joseph"), printed);
        assertTrue(printed.contains("Five Thousand Rupees"), printed);
    }

    @Test
    void withdrawalReceiptPrintsWithdrawal7() throws Exception {
        Global_2.WithdrawNo = "7";
        SB_Withdraw_Rcpt_A6 receipt = new SB_Withdraw_Rcpt_A6();
        receipt.Autoprint();
        String printed = Gui.print(receipt);
        assertTrue(printed.contains("Nair"), printed);
        assertTrue(printed.contains("Two Thousand Rupees"), printed);
        // A withdrawal with no amount stored prints it as zero.
        Gui.sql("ALTER TABLE SB_Withdraw ALTER COLUMN WithDrawAmt SET NULL", "UPDATE SB_Withdraw SET WithDrawAmt = NULL WHERE WithdrawNo = '7'");
        // The column is made nullable first so the NULL update is accepted.
        try {
            printed = Gui.print(receipt);
            assertTrue(printed.contains("Amount in words : Zero Rupees  Only"), printed);
        } finally {
            // Only the amount is put back; the column remains nullable for the rest of the run.
            Gui.sql("UPDATE SB_Withdraw SET WithDrawAmt = 2000.00 WHERE WithdrawNo = '7'");
        }
    }

    @Test
    void datedWithdrawalReceiptPrintsWhatItsCallerSelects() throws Exception {
        Global_2.print_Salesdetails = "SELECT * FROM vw_SB_Withdraw_Report WHERE WithdrawNo = '7'";
        String printed = Gui.print(new SB_Withdraw_Rcpt_A6_13_10_26());
        assertTrue(printed.contains("Nair"), printed);
        assertTrue(printed.contains("Two Thousand Rupees"), printed);
        // Amounts in the millions keep their paise.
        Global_2.print_Salesdetails = "SELECT WithdrawNo, WithdrawDate, Intrstfrom, Intrstto, Cust_RegNo, RegCode, CustCode, CustomerName,"
                + " SchemeName, Amount, IntrstAmt, BalAmt, 1234567.89 AS WithDrawAmt FROM vw_SB_Withdraw_Report WHERE WithdrawNo = '7'";
        // The SELECT above replaces WithDrawAmt with a literal, so no stored row changes.
        printed = Gui.print(new SB_Withdraw_Rcpt_A6_13_10_26());
        assertTrue(printed.contains("1234567.89"), printed);
        // 1234567.89 splits into 1234567 rupees, spelled as 12 lakh, 34 thousand and 567, and 89
        // paise.
        assertTrue(printed.contains("Twelve Lakh Thirty Four Thousand Five Hundred Sixty Seven Rupees and Eighty Nine Paise Only"), printed);
    }
}
