package DorbeRex;

import static org.junit.jupiter.api.Assertions.assertTrue;

import Global.Global_2;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import support.Gui;

/** The SB deposit, opening and withdrawal receipts print their records. */
class SBReceiptPrintersTest {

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
        receipt.Autoprint();
        String printed = Gui.print(receipt);
        assertTrue(printed.contains("Beena,Mary,Joseph"), printed);
        assertTrue(printed.contains("Three Thousand Rupees  and Fifty Paise Only"), printed);
    }

    @Test
    void openingReceiptPrintsTheRegistration() throws Exception {
        Global_2.CustRegNo = "SB/24/1";
        SB_Deposit_Rcpt_A6 receipt = new SB_Deposit_Rcpt_A6(true);
        receipt.Autoprint();
        String printed = Gui.print(receipt);
        assertTrue(printed.contains("Nair"), printed);
        assertTrue(printed.contains("Ten Thousand Rupees"), printed);
    }

    @Test
    void datedDepositReceiptsPrintWhatTheirCallerSelects() throws Exception {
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
    }

    @Test
    void datedWithdrawalReceiptPrintsWhatItsCallerSelects() throws Exception {
        Global_2.print_Salesdetails = "SELECT * FROM vw_SB_Withdraw_Report WHERE WithdrawNo = '7'";
        String printed = Gui.print(new SB_Withdraw_Rcpt_A6_13_10_26());
        assertTrue(printed.contains("Nair"), printed);
        assertTrue(printed.contains("Two Thousand Rupees"), printed);
    }
}
