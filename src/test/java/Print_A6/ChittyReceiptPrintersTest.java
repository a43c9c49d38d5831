package Print_A6;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import Global.Global_2;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import support.Gui;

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
        assertTrue(printed.contains("Amount in words : Two Thousand Two Hundred Fifty Rupees  Only"), printed);
    }

    @Test
    void olderReceiptsPrintTheRegistrationsCustomer() throws Exception {
        Global_2.BILL_NO = "2";
        Chitty_Rcpt_A6_Landscape_23102024 receipt = new Chitty_Rcpt_A6_Landscape_23102024();
        receipt.Autoprint();
        String printed = Gui.print(receipt);
        assertEquals("3", receipt.C_RegId);
        assertTrue(printed.contains("Pillai"), printed);
        assertTrue(printed.contains("Four Thousand Four Hundred Fifty Rupees"), printed);
        Global_2.BILL_NO = "1";
        Chitty_Rcpt_A6_landscape_22102024 older = new Chitty_Rcpt_A6_landscape_22102024();
        older.Autoprint();
        printed = Gui.print(older);
        assertEquals("2", older.C_RegId);
        assertTrue(printed.contains("Joseph"), printed);
        assertTrue(printed.contains("Four Thousand Five Hundred Rupees"), printed);
    }
}
