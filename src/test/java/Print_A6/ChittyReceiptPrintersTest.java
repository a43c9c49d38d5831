/*
 * Checks that the chitty receipt printers spell the receipt's Total in words and show the customer
 * of its registration, picked through Global_2.BILL_NO. One test adds a second detail row and, for
 * one step, stores Total as text, then undoes both in finally. Each printer's Autoprint runs
 * before its page is drawn, and some tests call it by reflection across the three classes.
 */
package Print_A6;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import Global.Global_2;
import java.awt.print.Printable;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import support.Gui;
import support.Recorder;

/** The chitty receipts print the receipt's Total in words and the customer of its registration. */
class ChittyReceiptPrintersTest {

    @BeforeAll
    static void database() throws Exception {
        Gui.start();
    }

    @Test
    void receiptPrintsBill8() throws Exception {
        Global_2.BILL_NO = "8";
        Chitty_Rcpt_A6_Landscape receipt = new Chitty_Rcpt_A6_Landscape();
        receipt.Autoprint();
        String printed = Gui.print(receipt);
        assertTrue(printed.contains("Vishu Chitty"), printed);
        assertTrue(printed.contains("Menon"), printed);
        // Two spaces before "Only", as printed.
        assertTrue(printed.contains("Amount in words : Two Thousand Two Hundred Fifty Rupees  Only"), printed);
        assertTrue(printed.contains("Chitty Amount : 50000.00 Rs"), printed);
        Gui.reprintOpensNoConnection(receipt);
    }

    @Test
    void receiptThatCannotBeLoadedPrintsNoPage() throws Exception {
        Global_2.BILL_NO = "99";
        Gui.noPage(false, new Chitty_Rcpt_A6_Landscape(), new Chitty_Rcpt_A6_Landscape_23102024());
        // This one's customer query fails on the missing registration, and says so.
        Gui.noPage(true, new Chitty_Rcpt_A6_landscape_22102024());
        Global_2.BILL_NO = "8";
        Gui.noPage(true, new Chitty_Rcpt_A6_Landscape(), new Chitty_Rcpt_A6_Landscape_23102024(), new Chitty_Rcpt_A6_landscape_22102024());
    }

    @Test
    void receiptWithTwoRowsAndATotalWithOneDecimalPrintsOnePage() throws Exception {
        // Copies receipt 8's detail row with SlNo + 1, so the receipt has two detail rows. The
        // finally block deletes every row above the lowest SlNo.
        Gui.sql("INSERT INTO C_Rcpt_Details (RcptNo, SlNo, DvdntId, RegId, ChittyId, Latefee, Total) "
                + "SELECT RcptNo, SlNo + 1, DvdntId, RegId, ChittyId, Latefee, Total FROM C_Rcpt_Details WHERE RcptNo = 8");
        try {
            Global_2.BILL_NO = "8";
            for (Printable receipt : new Printable[] {new Chitty_Rcpt_A6_Landscape(), new Chitty_Rcpt_A6_Landscape_23102024(), new Chitty_Rcpt_A6_landscape_22102024()}) {
                receipt.getClass().getMethod("Autoprint").invoke(receipt);
                // With two rows, page 0 must exist and page 1 must not, so both rows fit on one
                // page.
                assertEquals(Printable.PAGE_EXISTS, Gui.page(receipt, new Recorder()), receipt.getClass().getName());
                assertEquals(Printable.NO_SUCH_PAGE, receipt.print(new Recorder(), new java.awt.print.PageFormat(), 1), receipt.getClass().getName());
            }
            // A Total kept as text with one decimal, 2250.5, is 50 paise.
            Gui.sql("ALTER TABLE C_Rcpt_Details ALTER COLUMN Total VARCHAR(20)", "UPDATE C_Rcpt_Details SET Total = '2250.5' WHERE RcptNo = 8");
            for (Printable receipt : new Printable[] {new Chitty_Rcpt_A6_Landscape(), new Chitty_Rcpt_A6_landscape_22102024()}) {
                receipt.getClass().getMethod("Autoprint").invoke(receipt);
                // Newlines become spaces, so the phrase still matches if the words wrap across
                // lines.
                String printed = Gui.print(receipt).replace('\n', ' ');
                assertTrue(printed.contains("Fifty Paise Only"), printed);
            }
        } finally {
            // Removes the copied row and puts Total back at its stored value.
            Gui.sql("DELETE FROM C_Rcpt_Details WHERE RcptNo = 8 AND SlNo > (SELECT MIN(SlNo) FROM C_Rcpt_Details WHERE RcptNo = 8)",
                    "UPDATE C_Rcpt_Details SET Total = 2250.00 WHERE RcptNo = 8");
        }
    }

    @Test
    void olderReceiptsPrintTheRegistrationsCustomer() throws Exception {
        Global_2.BILL_NO = "2";
        Chitty_Rcpt_A6_Landscape_23102024 receipt = new Chitty_Rcpt_A6_Landscape_23102024();
        receipt.Autoprint();
        String printed = Gui.print(receipt);
        // Autoprint exposes the registration it looked up in C_RegId: 3 for bill 2.
        assertEquals("3", receipt.C_RegId);
        assertTrue(printed.contains("Pillai"), printed);
        assertTrue(printed.contains("Four Thousand Four Hundred Fifty Rupees"), printed);
        assertTrue(printed.contains("Chitty Amount : 100000.00 Rs"), printed);
        Gui.customer("C003", null, null, null);
        try {
            // The same object is printed again without a new Autoprint, and the blanked customer
            // name must show. The name is therefore read when the page is drawn.
            printed = Gui.print(receipt);
            assertTrue(printed.contains("Chandran,,"), printed);
            assertTrue(printed.contains("Four Thousand Four Hundred Fifty Rupees"), printed);
        } finally {
            Gui.customer("C003", "K", "Pillai", "Temple Street, Guruvayur");
        }
        Global_2.BILL_NO = "1";
        Chitty_Rcpt_A6_landscape_22102024 older = new Chitty_Rcpt_A6_landscape_22102024();
        older.Autoprint();
        printed = Gui.print(older);
        // Bill 1 belongs to registration 2, whose customer differs from bill 2's.
        assertEquals("2", older.C_RegId);
        assertTrue(printed.contains("Joseph"), printed);
        assertTrue(printed.contains("Four Thousand Five Hundred Rupees"), printed);
        Gui.reprintOpensNoConnection(older);
    }
}
