package IxdaTro;

import static org.junit.jupiter.api.Assertions.assertTrue;

import Global.Global_2;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import support.Gui;

/** The FD deposit, withdrawal and closure receipts print their records. */
class FDReceiptPrintersTest {

    @BeforeAll
    static void database() throws Exception {
        Gui.start();
    }

    @BeforeEach
    void header() {
        Global_2.print_head = Gui.HEAD;
    }

    @Test
    void depositReceiptPrintsFD26_2() throws Exception {
        Global_2.CustRegNo = "FD/26/2";
        FD_Deposit_Rcpt_A6 receipt = new FD_Deposit_Rcpt_A6();
        receipt.Autoprint();
        String printed = Gui.print(receipt);
        assertTrue(printed.contains("Divya,S,Menon"), printed);
        assertTrue(printed.contains("One Lakh Rupees"), printed);
    }

    @Test
    void withdrawalSlipPrintsWithdrawal10AsInterestOnly() throws Exception {
        Global_2.WithdrawNo = "10";
        FD_Withdraw_Rcpt_A6 receipt = new FD_Withdraw_Rcpt_A6();
        receipt.Autoprint();
        String printed = Gui.print(receipt);
        assertTrue(printed.contains("FD INTEREST WITHDRAWAL SLIP"), printed);
        assertTrue(printed.contains("1750.00"), printed);
        assertTrue(printed.contains("One Thousand Seven Hundred Fifty Rupees"), printed);
    }

    @Test
    void closureReceiptPrintsReceipt5() throws Exception {
        Global_2.ReceiptNo = "5";
        FD_ClosureReceipt_A6 receipt = new FD_ClosureReceipt_A6();
        receipt.Autoprint();
        String printed = Gui.print(receipt);
        assertTrue(printed.contains("Chandran,K,Pillai"), printed);
        assertTrue(printed.contains("Fifty One Thousand Two Hundred Fifty Rupees"), printed);
    }

    @Test
    void datedReceiptsPrintWhatTheirCallerSelects() throws Exception {
        Global_2.print_Salesdetails = "SELECT * FROM vw_FD_Registration WHERE FD_RegNo = 'FD/26/1'";
        String printed = Gui.print(new FD_Deposit_Rcpt_A6_12_10_26());
        assertTrue(printed.contains("Fifty Thousand Rupees"), printed);
        Global_2.print_Salesdetails = "SELECT * FROM vw_FD_Withdraw_Report WHERE WithdrawNo = '10'";
        printed = Gui.print(new FD_Withdraw_Rcpt_A6_12_10_26());
        assertTrue(printed.contains("Divya S Menon"), printed);
        assertTrue(printed.contains("1750.00"), printed);
        assertTrue(printed.contains("One Thousand Seven Hundred Fifty Rupees Only"), printed);
        Global_2.print_Salesdetails = "SELECT * FROM FD_ClosureReceipt WHERE ReceiptNo = '5'";
        printed = Gui.print(new FD_ClosureReceipt_A6_12_10_26());
        assertTrue(printed.contains("Fifty One Thousand Two Hundred Fifty Rupees"), printed);
    }
}
