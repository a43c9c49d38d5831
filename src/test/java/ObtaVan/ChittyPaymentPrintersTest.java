/*
 * Prints the chitty payment receipt for the payment chosen by Global_2.ReceiptNo, and the half-A4
 * receipt chosen by Global_2.BILL_NO and DateOfIssue. Output is checked as text from Gui.print or
 * through a Recorder. Customer C003's names are blanked in one test and restored in a finally
 * block.
 */
package ObtaVan;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import Global.Global_2;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import support.Gui;
import support.Recorder;

class ChittyPaymentPrintersTest {

    @BeforeAll
    static void database() throws Exception {
        Gui.start();
    }

    @Test
    void paymentReceiptPrintsPayment1() throws Exception {
        Global_2.ReceiptNo = "1";
        Payment_Receipt_A6 receipt = new Payment_Receipt_A6();
        receipt.Autoprint();
        String printed = Gui.print(receipt);
        assertTrue(printed.contains("Pillai"), printed);
        assertTrue(printed.contains("Eighty Three Thousand Rupees"), printed);
        Gui.reprintOpensNoConnection(receipt);
    }

    @Test
    void paymentThatCannotBeLoadedPrintsNoPage() throws Exception {
        Global_2.ReceiptNo = "99";
        // Payment 99 is not stored, so noPage is passed false. Payment 1 is, so it is passed true.
        Gui.noPage(false, new Payment_Receipt_A6());
        Global_2.ReceiptNo = "1";
        Gui.noPage(true, new Payment_Receipt_A6());
    }

    @Test
    void paymentPrintsACustomerWithNullNames() throws Exception {
        Gui.customer("C003", null, null, null);
        try {
            Global_2.ReceiptNo = "1";
            Payment_Receipt_A6 receipt = new Payment_Receipt_A6();
            receipt.Autoprint();
            Recorder r = new Recorder();
            Gui.page(receipt, r);
            // The null name parts print as empty, leaving the first name followed by two commas.
            assertTrue(r.text.contains("Chandran,,"), r.all());
            assertTrue(r.all().contains("Eighty Three Thousand Rupees"), r.all());
        } finally {
            Gui.customer("C003", "K", "Pillai", "Temple Street, Guruvayur");
        }
    }

    @Test
    void halfA4ReceiptShowsTheCustomerOfTheReceipt() throws Exception {
        Global_2.BILL_NO = "2";
        Global_2.DateOfIssue = "15/05/2024";
        String printed = Gui.print(new Print_C_Receipt_HalfA4());
        // The name parts appear run together without spaces.
        assertTrue(printed.contains("ChandranKPillai"), printed);
        assertTrue(printed.contains("Four Thousand Four Hundred Fifty Rupees"), printed);
        // The detail values are expected one per line in this order: registration code, number,
        // then the three amounts.
        assertTrue(printed.contains("Ona/2\n2\n5000.00\n50.00\n4450.00"), printed);
    }
}
