/*
 * Drives the FD receipt printers against a test database through the Gui helpers. Each test stores
 * a registration, withdrawal or receipt number in Global_2, calls Autoprint on a new printer,
 * prints it and checks the text; dated printers instead run the SELECT placed in
 * print_Salesdetails. The header query is set before every test because Global_2 is static and
 * shared across tests. Tests that change customers or amounts restore them in finally blocks.
 */
package IxdaTro;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import Global.Global_2;
import java.util.List;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import support.Gui;
import support.Recorder;

/** The FD deposit, withdrawal and closure receipts print their records. */
class FDReceiptPrintersTest {

    @BeforeAll
    static void database() throws Exception {
        Gui.start();
    }

    @BeforeEach
    void header() {
        // Set before each test because any earlier test may have assigned a different header.
        Global_2.print_head = Gui.HEAD;
    }

    @Test
    void depositReceiptPrintsFD26_2() throws Exception {
        Global_2.CustRegNo = "FD/26/2";
        FD_Deposit_Rcpt_A6 receipt = new FD_Deposit_Rcpt_A6();
        // Autoprint is called before the first print, as it is for every numbered receipt here.
        receipt.Autoprint();
        String printed = Gui.print(receipt);
        // The name parts are joined with commas.
        assertTrue(printed.contains("Divya,S,Menon"), printed);
        assertTrue(printed.contains("One Lakh Rupees"), printed);
        Gui.reprintOpensNoConnection(receipt);
    }

    @Test
    void withdrawalSlipPrintsWithdrawal10AsInterestOnly() throws Exception {
        Global_2.WithdrawNo = "10";
        FD_Withdraw_Rcpt_A6 receipt = new FD_Withdraw_Rcpt_A6();
        receipt.Autoprint();
        Recorder r = new Recorder();
        // The Recorder collects the drawn text and images so the test can ask what lies over a
        // label.
        Gui.page(receipt, r);
        String printed = r.all();
        assertTrue(printed.contains("FD INTEREST WITHDRAWAL SLIP"), printed);
        assertTrue(printed.contains("1750.00"), printed);
        assertTrue(printed.contains("One Thousand Seven Hundred Fifty Rupees"), printed);
        // Expects r.over for the Withdraw No label to return an empty list.
        assertEquals(List.of(), r.over("Withdraw No"));
        // An interest withdrawal with no interest stored prints it as zero.
        Gui.sql("ALTER TABLE FD_Withdraw ALTER COLUMN IntrstAmt SET NULL", "UPDATE FD_Withdraw SET IntrstAmt = NULL WHERE WithdrawNo = '10'");
        // The column is made nullable first so the NULL update is accepted.
        try {
            printed = Gui.print(receipt);
            // The expected wording keeps two spaces before Only.
            assertTrue(printed.contains("Amount in words : Zero Rupees  Only"), printed);
        } finally {
            // Only the stored interest is put back; the column remains nullable.
            Gui.sql("UPDATE FD_Withdraw SET IntrstAmt = 1750.00 WHERE WithdrawNo = '10'");
        }
    }

    @Test
    void closureReceiptPrintsReceipt5() throws Exception {
        Global_2.ReceiptNo = "5";
        FD_ClosureReceipt_A6 receipt = new FD_ClosureReceipt_A6();
        receipt.Autoprint();
        String printed = Gui.print(receipt);
        assertTrue(printed.contains("Chandran,K,Pillai"), printed);
        assertTrue(printed.contains("Fifty One Thousand Two Hundred Fifty Rupees"), printed);
        Gui.reprintOpensNoConnection(receipt);
    }

    @Test
    void receiptThatCannotBeLoadedPrintsNoPage() throws Exception {
        Global_2.CustRegNo = "FD/99/9";
        Global_2.WithdrawNo = "99";
        Global_2.ReceiptNo = "99";
        // Numbers with no rows go with false and existing numbers with true, for all three
        // printers.
        Gui.noPage(false, new FD_Deposit_Rcpt_A6(), new FD_Withdraw_Rcpt_A6(), new FD_ClosureReceipt_A6());
        Global_2.CustRegNo = "FD/26/2";
        Global_2.WithdrawNo = "10";
        Global_2.ReceiptNo = "5";
        Gui.noPage(true, new FD_Deposit_Rcpt_A6(), new FD_Withdraw_Rcpt_A6(), new FD_ClosureReceipt_A6());
    }

    @Test
    void receiptsPrintCustomersWithNullNamesAndAddress() throws Exception {
        // Both customers lose their middle and last names and their address, and all three
        // receipts are still expected to print.
        Gui.customer("C004", null, null, null);
        Gui.customer("C003", null, null, null);
        Gui.logo(true);
        try {
            Global_2.CustRegNo = "FD/26/2";
            FD_Deposit_Rcpt_A6 deposit = new FD_Deposit_Rcpt_A6();
            deposit.Autoprint();
            String printed = Gui.print(deposit);
            // Empty name parts still leave their commas.
            assertTrue(printed.contains("Divya,,"), printed);
            assertTrue(printed.contains("One Lakh Rupees"), printed);
            Global_2.WithdrawNo = "10";
            FD_Withdraw_Rcpt_A6 withdrawal = new FD_Withdraw_Rcpt_A6();
            withdrawal.Autoprint();
            printed = Gui.print(withdrawal);
            assertTrue(printed.contains("Divya,,"), printed);
            assertTrue(printed.contains("One Thousand Seven Hundred Fifty Rupees"), printed);
            Global_2.ReceiptNo = "5";
            FD_ClosureReceipt_A6 closure = new FD_ClosureReceipt_A6();
            closure.Autoprint();
            Recorder r = new Recorder();
            Gui.page(closure, r);
            assertTrue(r.text.contains("Chandran,,"), r.all());
            assertTrue(r.all().contains("Fifty One Thousand Two Hundred Fifty Rupees"), r.all());
            // Only the logo image is drawn, at 20 by 20.
            assertEquals(List.of("20x20"), r.images);
        } finally {
            // Puts back the customers' names and addresses and turns the logo off.
            Gui.customer("C004", "S", "Menon", "Beach Road, Chavakkad");
            Gui.customer("C003", "K", "Pillai", "Temple Street, Guruvayur");
            Gui.logo(false);
        }
    }

    @Test
    void datedReceiptsPrintWhatTheirCallerSelects() throws Exception {
        // Each dated printer runs the query placed in print_Salesdetails, so the test chooses the
        // record and can swap a column for a literal.
        Global_2.print_Salesdetails = "SELECT * FROM vw_FD_Registration WHERE FD_RegNo = 'FD/26/1'";
        String printed = Gui.print(new FD_Deposit_Rcpt_A6_12_10_26());
        assertTrue(printed.contains("Fifty Thousand Rupees"), printed);
        // Amounts in the millions keep their paise.
        Global_2.print_Salesdetails = "SELECT FD_RegNo, FD_RegDate, CustCode, CustomerName, SchemeCode, SchemeName, 1234567.89 AS FD_Amt"
                + " FROM vw_FD_Registration WHERE FD_RegNo = 'FD/26/1'";
        // FD_Amt is a literal in the query above, so no stored row changes; 1234567.89 is spelled
        // as 12 lakh 34 thousand 567 rupees and 89 paise.
        printed = Gui.print(new FD_Deposit_Rcpt_A6_12_10_26());
        assertTrue(printed.contains("1234567.89"), printed);
        assertTrue(printed.contains("Twelve Lakh Thirty Four Thousand Five Hundred Sixty Seven Rupees and Eighty Nine Paise"), printed);
        Global_2.print_Salesdetails = "SELECT WithdrawNo, WithdrawDate, Intrstfrom, Intrstto, Cust_RegNo, RegCode, CustCode, CustomerName, SchemeName,"
                + " Amount, IntrstAmt, BalAmt, 1234567.89 AS WithDrawAmt FROM vw_FD_Withdraw_Report WHERE WithdrawNo = '10'";
        printed = Gui.print(new FD_Withdraw_Rcpt_A6_12_10_26());
        assertTrue(printed.contains("1234567.89"), printed);
        assertTrue(printed.contains("Twelve Lakh Thirty Four Thousand Five Hundred Sixty Seven Rupees and Eighty Nine Paise"), printed);
        Global_2.print_Salesdetails = "SELECT * FROM vw_FD_Withdraw_Report WHERE WithdrawNo = '10'";
        printed = Gui.print(new FD_Withdraw_Rcpt_A6_12_10_26());
        assertTrue(printed.contains("Divya S Menon"), printed);
        assertTrue(printed.contains("1750.00"), printed);
        // This printer ends with "Rupees Only" and a single space, unlike the two spaces expected
        // from the numbered withdrawal receipt.
        assertTrue(printed.contains("One Thousand Seven Hundred Fifty Rupees Only"), printed);
        // The closure printer's query reads the closure receipt table directly rather than a view.
        Global_2.print_Salesdetails = "SELECT * FROM FD_ClosureReceipt WHERE ReceiptNo = '5'";
        printed = Gui.print(new FD_ClosureReceipt_A6_12_10_26());
        assertTrue(printed.contains("Fifty One Thousand Two Hundred Fifty Rupees"), printed);
    }
}
