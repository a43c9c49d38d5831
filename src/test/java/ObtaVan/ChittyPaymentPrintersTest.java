package ObtaVan;

import static org.junit.jupiter.api.Assertions.assertTrue;

import Global.Global_2;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import support.Gui;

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
    }

    @Test
    void halfA4ReceiptShowsTheCustomerOfTheReceipt() throws Exception {
        Global_2.BILL_NO = "2";
        Global_2.DateOfIssue = "15/05/2024";
        String printed = Gui.print(new Print_C_Receipt_HalfA4());
        assertTrue(printed.contains("ChandranKPillai"), printed);
        assertTrue(printed.contains("Four Thousand Four Hundred Fifty Rupees"), printed);
    }
}
