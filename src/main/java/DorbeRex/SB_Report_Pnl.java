/*
 * Shows a filterable report of SB registrations for the company in Global_2.COM_ID, one table row
 * per registration plus a totals row. The constructor sets up the database connection and widgets.
 * After that, a key release in five of the six filter text fields, or a property change on either
 * date picker, calls SB_Report. SB_Report runs one aggregate query, then calls
 * calculateUptodateInterest for each returned registration; that method walks the registration's
 * transactions and asks get_SB_SchemeInterestRate for the rate at the start of each balance
 * period. Edit and Reset switch the toolbar between edit and view mode, and Delete works only in
 * edit mode. All database work goes through the single DbConn held in con.
 */
package DorbeRex;

import Global.Global_2;

import InfineLib.DbConn;
import InfineLib.InfineLib_2;
import InfineLib.RoundedCornerBorder;

import java.awt.Color;
import java.awt.EventQueue;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.sql.ResultSet;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import javax.swing.BorderFactory;
import javax.swing.JOptionPane;
import javax.swing.border.EtchedBorder;

import org.jdesktop.swingx.prompt.PromptSupport;

/**
 * Every handler in this panel, including the report queries, runs on the Swing event thread that
 * delivered the event, so the screen waits while a report is built.
 */
public class SB_Report_Pnl extends javax.swing.JPanel {

    /**
     * Day-first pattern, the same one the date pickers display and the report sends to the
     * database with SQL style 103.
     */
    SimpleDateFormat dtpFormat = new SimpleDateFormat("dd/MM/yyyy");
    /**
     * Keeps two decimals and at least one integer digit, so 5 formats as 5.00 and 1234.567 as
     * 1234.57.
     */
    DecimalFormat df = new DecimalFormat("########0.00");

    /**
     * Single shared connection wrapper. Its stmt field runs the report query directly, and it also
     * supplies the Connection from which every PreparedStatement in this class is made.
     */
    DbConn con;

    String rpt_CustomerCode, rpt_CustomerName, rpt_Code, rpt_Name, rpt_CustomerId, rpt_Id;
    String SBFD, WithdrawId, WithdrawDate, WithdrawNo, Interest, IntrstFrom, IntrstTo, NoDays, IntrstAmt, Withdraw, WithDrawAmt, BalAmt, SB_Amount, Cust_RegNo;
    String SB_RegId, SBSB_Type_Id, CustomerId, InterestId, EntryDate;
    /**
     * The delete handler stores its DELETE text in sql and clears it to empty afterward. SB_Report
     * and the rate lookup declare locals of the same name, which hide this field.
     */
    String sql, sql1;
    int rowCount, SBFDTerm, SBSB_TermId, WeekorMnth;
    int int_diffInDays = 0;
    boolean ctrl, alt, shift;
    String keyHit;

    /**
     * Order matters here: connection settings, then components, then styling, then the reset. Each
     * step touches widgets that only exist after initComponents has run.
     */
    public SB_Report_Pnl() {

        // The connection settings are copied from Global_2 into InfineLib_2 statics before DbConn
        // is constructed below, so they are already in place when it is created.
        InfineLib_2.localhost = Global_2.localhost;
        InfineLib_2.DatabaseName = Global_2.DatabaseName;
        InfineLib_2.DUName = Global_2.UName;
        InfineLib_2.DPwd = Global_2.UPwd;
        con = new DbConn();

        // Creates every widget and attaches its listeners. Each later call in the constructor
        // reads or changes these widgets, so it must come first.
        initComponents();

        //--- ID's Set invisible ----------------------

        txt_WithdrawId.setVisible(false);
        // These id fields stay in the toolbar layout but are hidden. txt_SB_RegId is the one the
        // delete handler reads its registration id from.
        txt_SB_RegId.setVisible(false);
        txt_rpt_RegId.setVisible(false);

        //--- Date Pickker Set ---------------------------
        dtp_rpt_FromDate.setDate(Calendar.getInstance().getTime());
        dtp_rpt_FromDate.setFormats(new SimpleDateFormat("dd/MM/yyyy"));
        dtp_rpt_ToDate.setDate(Calendar.getInstance().getTime());
        dtp_rpt_ToDate.setFormats(new SimpleDateFormat("dd/MM/yyyy"));

        // Focus is requested later on the event queue because requestFocusInWindow only succeeds
        // once the component's window is showing. Calling it directly during construction would
        // have no effect.
        EventQueue.invokeLater(new Runnable() {
            @Override
            public void run() {
                txt_rpt_SchemeCode.requestFocusInWindow();
            }
        });

        btnToolsTipText();
        Text_Style();
        Tool_tip();
        place_holder();
        // Passing null works because the handler ignores its event. It clears the filters and puts
        // the buttons in view mode, the same state Reset gives.
        btnResetActionPerformed(null);

    }

    /**
     * Sets the tooltips and makes all five toolbar buttons flat: no border, no filled background,
     * no focus ring and not opaque, so only their icons show. The HTML tooltips render as bold
     * coloured labels. Reset_Btn, which runs at the end of the constructor, replaces the Save
     * tooltip with plain text.
     */
    private void btnToolsTipText() {
        btnSave.setToolTipText("<html><b><font color=green>Save</font></b></html>");
        btnDelete.setToolTipText("<html><b><font color=red>Delete</font></b></html>");
        btnEdit.setToolTipText("<html><b><font color=blue>Edit</font></b></html>");
        btnPrint.setToolTipText("Print");
        btnReset.setToolTipText("Reset");

        btnSave.setBorderPainted(false);
        btnSave.setContentAreaFilled(false);
        btnSave.setFocusPainted(false);
        btnSave.setOpaque(false);

        btnDelete.setBorderPainted(false);
        btnDelete.setContentAreaFilled(false);
        btnDelete.setFocusPainted(false);
        btnDelete.setOpaque(false);

        btnEdit.setBorderPainted(false);
        btnEdit.setContentAreaFilled(false);
        btnEdit.setFocusPainted(false);
        btnEdit.setOpaque(false);

        btnReset.setBorderPainted(false);
        btnReset.setContentAreaFilled(false);
        btnReset.setFocusPainted(false);
        btnReset.setOpaque(false);

        btnPrint.setBorderPainted(false);
        btnPrint.setContentAreaFilled(false);
        btnPrint.setFocusPainted(false);
        btnPrint.setOpaque(false);

    }

    /**
     * Gives the search fields rounded borders and the panels the shared light-blue background. Any
     * exception is shown in a dialog instead of stopping construction.
     */
    private void Text_Style() {
        try {

            txt_WithdrawId.setBorder(new RoundedCornerBorder());
            txt_rpt_RegNo.setBorder(new RoundedCornerBorder());
            txt_rpt_RegId.setBorder(new RoundedCornerBorder());
            txt_rpt_CustomerName.setBorder(new RoundedCornerBorder());
            txt_rpt_CustomerCode.setBorder(new RoundedCornerBorder());
            txt_rpt_SchemeCode.setBorder(new RoundedCornerBorder());
            txt_rpt_SchemeName.setBorder(new RoundedCornerBorder());
            txt_rpt_RegCode.setBorder(new RoundedCornerBorder());

            PanelAcHead.setBackground(Global_2.light_blue);
            jPanel1.setBackground(Global_2.light_blue);
            jPanel3.setBackground(Global_2.light_blue);
            jPanel15.setBackground(Global_2.light_blue);

            jPanel1.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.LOWERED));
            jPanel15.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.LOWERED));
            // The viewport is coloured too, because the area below the last table row shows the
            // viewport and not the table.
            jScrollPane2.getViewport().setBackground(Global_2.light_blue);

            jScrollPane2.setBorder(new javax.swing.border.LineBorder(Color.WHITE, 1));

        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, e.getMessage());
        }
    }

    //--- Tool Tip_Text Get Using Function -------
    private void Tool_tip() {

        // The hints mention Enter, but the searches are run by the KeyReleased handlers further
        // down. Those handlers rerun the report on every key release in their field.
        txt_rpt_CustomerCode.setToolTipText("Press Enter key for searching...!");
        txt_rpt_RegCode.setToolTipText("Press Edit key for searching...!");
        txt_rpt_RegNo.setToolTipText("Press Enter key for searching...!");
        txt_rpt_CustomerName.setToolTipText("Press Enter key for searching...!");
        txt_rpt_SchemeCode.setToolTipText("Press Enter key for searching...!");
        txt_rpt_SchemeName.setToolTipText("Press Enter key for searching...!");

    }

    //--- txt Place Holder Set -----------
    private void place_holder() {
        // PromptSupport draws this text inside an empty field only as a hint. It is not part of
        // the field's text, so getText() still returns an empty string and the matching filter in
        // SB_Report stays off.
        PromptSupport.setPrompt("Press Enter key for searching", txt_rpt_RegCode);
        PromptSupport.setPrompt("Press Enter key for searching", txt_rpt_RegNo);
        PromptSupport.setPrompt("Press Enter key for searching", txt_rpt_CustomerCode);
        PromptSupport.setPrompt("Press Enter key for searching", txt_rpt_CustomerName);
        PromptSupport.setPrompt("Press Enter key for searching", txt_rpt_SchemeCode);
        PromptSupport.setPrompt("Press Enter key for searching", txt_rpt_SchemeName);
    }

    /**
     * Returns the toolbar to view mode, the opposite of btnEditActionPerformed: Save shows its
     * save icon, Edit is enabled, and Delete and Print are disabled. Delete checks that Edit is
     * disabled, so after this call any delete is refused.
     */
    private void Reset_Btn() {
        // If the image is not on the classpath, getResource returns null and the ImageIcon
        // constructor throws; the caller's catch then shows the message.
        btnSave.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Images/save_3030.png")));
        btnSave.setToolTipText("Save");
        btnEdit.setEnabled(true);
        btnDelete.setEnabled(false);
        btnPrint.setEnabled(false);
    }

    /**
     * Clears the hidden registration ids and the reg no, customer name and scheme filters, then
     * sets both pickers back to today. The customer code and reg code filters keep their text.
     */
    private void Refresh_SBReg() {
        try {
            // setText(null) leaves the field empty, and getText() then returns an empty string, so
            // the trim() calls in SB_Report see "" rather than null.
            txt_SB_RegId.setText(null);
            txt_rpt_RegNo.setText(null);
            txt_rpt_RegId.setText(null);
            txt_rpt_CustomerName.setText(null);
            txt_rpt_SchemeCode.setText(null);
            txt_rpt_SchemeName.setText(null);

            // The text fields are cleared before the dates are set. A picker change that fires the
            // report listener therefore already sees the cleared filters.
            dtp_rpt_FromDate.setDate(new Date());
            dtp_rpt_ToDate.setDate(new Date());
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, e.getMessage());
        }
    }

    /**
     * Returns the annual percentage rate for a scheme on a given date from SB_SchemeInterestSlab.
     * It returns 0.00 when the inputs are missing, when no slab exists or when a query fails. A
     * null or blank FromDate or ToDate acts as an open end of the range.
     */
    private double get_SB_SchemeInterestRate(String schemeCode, java.util.Date txnDateObj) {
        double interestRate = 0.00; // Default to 0 if no match found
        if (txnDateObj == null || schemeCode == null || schemeCode.trim().isEmpty()) {
            return interestRate;
        }

        // Slab dates are stored as text and converted with SQL style 103 (dd/mm/yyyy). The
        // transaction date is sent as ISO yyyy-MM-dd, which converts to DATE the same way
        // regardless of the server's date setting.
        SimpleDateFormat sqlSdf = new SimpleDateFormat("yyyy-MM-dd");
        String formattedTxnDate = sqlSdf.format(txnDateObj);
        java.sql.PreparedStatement localStmt = null;
        ResultSet rs = null;

        try {
            // Query for the rate that covers the transaction date.
            // If several cover it, take the one with the latest FromDate.
            String sql = "SELECT TOP 1 Interest FROM SB_SchemeInterestSlab " +
                    "WHERE SchemeCode = ? " +
                    "  AND CompanyId = ? " +
                    "  AND (FromDate IS NULL OR FromDate = '' OR CONVERT(DATE, FromDate, 103) <= ?) " +
                    "  AND (ToDate IS NULL OR ToDate = '' OR CONVERT(DATE, ToDate, 103) >= ?) " +
                    "ORDER BY CONVERT(DATE, FromDate, 103) DESC";

            // Each lookup prepares its own statement from the shared connection instead of
            // re-executing con.stmt. The result set SB_Report is iterating on con.stmt therefore
            // stays open while rates are read.
            localStmt = con.stmt.getConnection().prepareStatement(sql);
            localStmt.setString(1, schemeCode.trim());
            localStmt.setString(2, String.valueOf(Global_2.COM_ID));
            localStmt.setString(3, formattedTxnDate);
            localStmt.setString(4, formattedTxnDate);
            rs = localStmt.executeQuery();
            // Example: slabs starting on day 1 at 4% and on day 100 at 5%, both with open ends. A
            // date after day 100 matches both, and the DESC order picks 5%.
            if (rs.next()) {
                interestRate = rs.getDouble("Interest");
            } else {
                // Fallback: no slab covers the date, take the latest defined rate
                rs.close();
                localStmt.close();
                // The fallback drops the date range and takes the slab with the latest FromDate. A
                // date outside every slab still gets the newest rate instead of 0.
                sql = "SELECT TOP 1 Interest FROM SB_SchemeInterestSlab " +
                        "WHERE SchemeCode = ? " +
                        "  AND CompanyId = ? " +
                        "ORDER BY CONVERT(DATE, FromDate, 103) DESC";
                localStmt = con.stmt.getConnection().prepareStatement(sql);
                localStmt.setString(1, schemeCode.trim());
                localStmt.setString(2, String.valueOf(Global_2.COM_ID));
                rs = localStmt.executeQuery();
                if (rs.next()) {
                    interestRate = rs.getDouble("Interest");
                }
            }
        } catch (Exception ex) {
            // Errors are only logged. The method returns 0.00 unless a rate was read before the
            // failure, so that period earns no interest in the caller.
            System.err.println("Error in get_SB_SchemeInterestRate: " + ex.getMessage());
            ex.printStackTrace();
        } finally {
            try {
                // isClosed guards against a second close; on the fallback path the first result
                // set and statement were already closed.
                if (rs != null && !rs.isClosed())
                    rs.close();
                if (localStmt != null && !localStmt.isClosed())
                    localStmt.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return interestRate;
    }

    /**
     * Computes simple interest on a registration from its last withdrawal, or from its
     * registration date, up to targetDateStr, which must be dd/MM/yyyy. The balance is held
     * constant between transactions. Each segment earns balance × rate × days / 36500, using the
     * rate get_SB_SchemeInterestRate gives for the segment's start date. Interest is never
     * compounded. Returns 0.00 for a blank target date or when no start date can be found.
     */
    private double calculateUptodateInterest(String custRegNo, String schemeCode, String targetDateStr) {
        double totalCalculatedInterest = 0.00;
        if (targetDateStr == null || targetDateStr.trim().isEmpty()) {
            return totalCalculatedInterest;
        }

        java.sql.PreparedStatement localStmt = null;
        ResultSet rs = null;
        ResultSet rsTxn = null;

        try {
            // This parser is lenient by default, so out-of-range parts roll over instead of
            // failing; day 32 becomes the first day of the next month.
            java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat("dd/MM/yyyy");
            java.util.Date dTo = sdf.parse(targetDateStr.trim());
            java.util.Date startDate = null;
            // currentBalance is the amount that earns interest until the next transaction date.
            double currentBalance = 0.00;

            // Look for the latest withdrawal before or on targetDate to use as start
            String sqlLastWithdrawal = "SELECT TOP 1 TxnDate, ISNULL(BalAmt, 0) AS BalAmt FROM vw_SB_Transaction " +
                    "WHERE Cust_RegNo = ? " +
                    "AND CompanyId = ? " +
                    "AND ISNULL(WithdrawAmt, 0) > 0 " +
                    "AND TxnDate IS NOT NULL AND LTRIM(RTRIM(TxnDate)) <> '' " +
                    "AND CONVERT(DATE, LTRIM(RTRIM(TxnDate)), 103) <= CONVERT(DATE, ?, 103) "
                    +
                    "ORDER BY CONVERT(DATE, LTRIM(RTRIM(TxnDate)), 103) DESC, TxnId DESC";

            // Accrual restarts at the latest withdrawal on or before the target date, using the
            // balance stored on that row. Several withdrawals on one day are ranked by TxnId,
            // highest first.
            localStmt = con.stmt.getConnection().prepareStatement(sqlLastWithdrawal);
            localStmt.setString(1, custRegNo);
            localStmt.setString(2, String.valueOf(Global_2.COM_ID));
            localStmt.setString(3, sdf.format(dTo));
            rs = localStmt.executeQuery();
            if (rs.next()) {
                String txnDateStr = rs.getString("TxnDate");
                currentBalance = rs.getDouble("BalAmt");
                if (txnDateStr != null && !txnDateStr.trim().isEmpty()) {
                    startDate = sdf.parse(txnDateStr.trim());
                }
            }
            // Closed here because rs and localStmt are reassigned below, and the finally block can
            // only close the last objects assigned.
            rs.close();
            localStmt.close();

            // If no previous withdrawal before or on targetDate, use registration initial
            // amount
            if (startDate == null) {
                // Registration fallback: accrual starts at SB_RegDate, with SB_Amt as the opening
                // balance; a null SB_Amt reads as 0.00.
                String sqlReg = "SELECT SB_RegDate, ISNULL(SB_Amt, 0.00) AS InitialAmt FROM vw_SB_Registration WHERE SB_RegNo = ?"
                        + " AND CompanyId = ?";
                localStmt = con.stmt.getConnection().prepareStatement(sqlReg);
                localStmt.setString(1, custRegNo);
                localStmt.setString(2, String.valueOf(Global_2.COM_ID));
                rs = localStmt.executeQuery();
                if (rs.next()) {
                    currentBalance = rs.getDouble("InitialAmt");
                    String regDateStr = rs.getString("SB_RegDate");
                    if (regDateStr != null && !regDateStr.trim().isEmpty()) {
                        startDate = sdf.parse(regDateStr.trim());
                    }
                }
                rs.close();
                localStmt.close();
            }

            // With no withdrawal and no dated registration row there is no start point, so nothing
            // accrues.
            if (startDate == null) {
                return totalCalculatedInterest;
            }

            // Now iterate through all transactions from startDate to targetDate
            String sqlTxn = "SELECT TxnDate, ISNULL(BalAmt, 0) AS BalAmt FROM vw_SB_Transaction " +
                    "WHERE Cust_RegNo = ? " +
                    "AND CompanyId = ? " +
                    "AND TxnDate IS NOT NULL AND LTRIM(RTRIM(TxnDate)) <> '' " +
                    "AND CONVERT(DATE, LTRIM(RTRIM(TxnDate)), 103) >= CONVERT(DATE, ?, 103) " +
                    "AND CONVERT(DATE, LTRIM(RTRIM(TxnDate)), 103) <= CONVERT(DATE, ?, 103) "
                    +
                    "ORDER BY CONVERT(DATE, LTRIM(RTRIM(TxnDate)), 103) ASC, TxnId ASC";

            // The start date is inclusive, so the starting withdrawal row comes back first. Its
            // interval is 0 days, so it only resets the balance to its own BalAmt.
            localStmt = con.stmt.getConnection().prepareStatement(sqlTxn);
            localStmt.setString(1, custRegNo);
            localStmt.setString(2, String.valueOf(Global_2.COM_ID));
            localStmt.setString(3, sdf.format(startDate));
            localStmt.setString(4, sdf.format(dTo));
            rsTxn = localStmt.executeQuery();
            // previousDate marks the start of the current segment; each transaction closes one
            // segment and opens the next.
            java.util.Date previousDate = startDate;

            while (rsTxn.next()) {
                String txnDateStr = rsTxn.getString("TxnDate");
                double rowBalAmt = rsTxn.getDouble("BalAmt");

                if (txnDateStr != null && !txnDateStr.trim().isEmpty()) {
                    java.util.Date currentDate = sdf.parse(txnDateStr.trim());

                    // Calculate interest for the period between previousDate and currentDate
                    long intervalDays = java.util.concurrent.TimeUnit.DAYS.convert(
                            currentDate.getTime() - previousDate.getTime(),
                            java.util.concurrent.TimeUnit.MILLISECONDS);

                    // The interval counts whole days, with any fraction of a day dropped. Same-day
                    // transactions give 0 days and add nothing, and a zero or negative balance
                    // accrues nothing. Example: 10000 at 4% for 30 days adds 10000 × 4 × 30 /
                    // 36500 ≈ 32.88.
                    if (intervalDays > 0 && currentBalance > 0) {
                        // The rate is read only at the segment's start, so a rate change inside a
                        // segment does not split it.
                        double annualInterestRate = get_SB_SchemeInterestRate(schemeCode, previousDate);
                        totalCalculatedInterest += (currentBalance * annualInterestRate * intervalDays) / 36500.0;
                    }

                    // Move forward
                    currentBalance = rowBalAmt;
                    // The balance and the date advance on every dated row, even when no interest
                    // was added, so the next segment starts from this transaction.
                    previousDate = currentDate;
                }
            }
            rsTxn.close();

            // Calculate from last transaction to targetDate
            if (dTo.after(previousDate)) {
                // Tail segment from the last transaction, or from the start, to the target date,
                // at the rate in force on that last date. Continuing the example: if the balance
                // became 15000 and the target is 10 days later, this adds 15000 × 4 × 10 / 36500 ≈
                // 16.44, for a total near 49.32.
                long finalDays = java.util.concurrent.TimeUnit.DAYS.convert(
                        Math.abs(dTo.getTime() - previousDate.getTime()),
                        java.util.concurrent.TimeUnit.MILLISECONDS);
                if (finalDays > 0 && currentBalance > 0) {
                    double annualInterestRate = get_SB_SchemeInterestRate(schemeCode, previousDate);
                    totalCalculatedInterest += (currentBalance * annualInterestRate * finalDays) / 36500.0;
                }
            }

        } catch (Exception e) {
            // On a failure the method still returns the interest summed before the failure, not 0.
            System.err.println("Error in calculateUptodateInterest: " + e.getMessage());
            e.printStackTrace();
        } finally {
            try {
                // Whatever result sets and statement are still open when the method leaves,
                // normally or by exception, are closed here.
                if (rs != null && !rs.isClosed())
                    rs.close();
                if (rsTxn != null && !rsTxn.isClosed())
                    rsTxn.close();
                if (localStmt != null && !localStmt.isClosed())
                    localStmt.close();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return totalCalculatedInterest;
    }

    /**
     * Rebuilds tbl_SB_Report from scratch on every call. It reads the filters, runs one aggregate
     * query over registrations joined to their latest transaction, and computes up-to-date
     * interest per row. It then appends a totals row and restyles the columns. It runs on key
     * release in five of the six filter text fields, on any property change of either picker, and
     * on a mouse click of Reset.
     */
    private void SB_Report() {
        System.out.println("========== START: SB_Report() ==========");
        try {
            String sbRegNo = txt_rpt_RegNo != null ? txt_rpt_RegNo.getText().trim() : "";
            String customerCode = txt_rpt_CustomerCode.getText().trim();
            String customerName = txt_rpt_CustomerName.getText().trim();
            String schemeCode = txt_rpt_SchemeCode.getText().trim();
            String regCode = txt_rpt_RegCode.getText().trim();
            String schemeNameInput = txt_rpt_SchemeName.getText().trim();

            SimpleDateFormat uiDateFormat = new SimpleDateFormat("dd/MM/yyyy");
            // A cleared To date falls back to today. date_To is therefore never empty, and the
            // date condition below is always added.
            java.util.Date toDateObj = dtp_rpt_ToDate != null && dtp_rpt_ToDate.getDate() != null
                    ? dtp_rpt_ToDate.getDate() : new java.util.Date();
            String date_To = uiDateFormat.format(toDateObj);

            // SQL Date formatting match
            String sbDateExpr = "CONVERT(DATE, LTRIM(RTRIM(SB_RegDate)), 103)";

            // LatestTxn numbers each registration's transactions by TxnId descending, so rn = 1 is
            // the row with the highest TxnId, and its BalAmt is taken as the current balance. The
            // window SUMs run over the whole partition, so that row carries totals over all of the
            // registration's transactions, whatever the To date. Principal withdrawn is
            // WithdrawAmt minus IntrstAmt per row. The LEFT JOIN keeps registrations without
            // transactions, whose totals become 0 and whose LatestBalAmt stays NULL.
            String sql = "WITH LatestTxn AS ("
                    + "    SELECT Cust_RegNo, TxnId, TxnDate, "
                    + "           ISNULL(DepositAmt, 0) AS DepositAmt, "
                    + "           ISNULL(WithdrawAmt, 0) AS WithdrawAmt, "
                    + "           ISNULL(IntrstAmt, 0) AS IntrstAmt, "
                    + "           ISNULL(BalAmt, 0) AS BalAmt, "
                    + "           ROW_NUMBER() OVER(PARTITION BY Cust_RegNo ORDER BY TxnId DESC) as rn, "
                    + "           SUM(ISNULL(DepositAmt, 0)) OVER(PARTITION BY Cust_RegNo) AS TotalDepositAmt, "
                    + "           SUM(ISNULL(WithdrawAmt, 0)) OVER(PARTITION BY Cust_RegNo) AS TotalWithdrawAmt, "
                    + "           SUM(ISNULL(IntrstAmt, 0)) OVER(PARTITION BY Cust_RegNo) AS TotalIntrstWithdrawAmt, "
                    + "           SUM(ISNULL(WithdrawAmt, 0) - ISNULL(IntrstAmt, 0)) OVER(PARTITION BY Cust_RegNo) AS TotalPrinWithdrawAmt "
                    + "    FROM vw_SB_Transaction "
                    + "    WHERE CompanyId = '" + Global_2.COM_ID + "' "
                    + ") "
                    + "SELECT "
                    + "    m.CustCode AS CustomerCode, m.CustomerName, m.SB_RegNo AS Cust_RegNo, m.RegCode, m.SchemeCode, m.SchemeName, "
                    + "    m.SB_RegDate, m.SB_Amt AS InitialAmt, "
                    + "    ISNULL(lt_all.TotalDepositAmt, 0) AS TotalDepositAmt, "
                    + "    ISNULL(lt_all.TotalWithdrawAmt, 0) AS TotalWithdrawAmt, "
                    + "    ISNULL(lt_all.TotalIntrstWithdrawAmt, 0) AS TotalIntrstWithdrawAmt, "
                    + "    ISNULL(lt_all.TotalPrinWithdrawAmt, 0) AS TotalPrinWithdrawAmt, "
                    + "    lt_all.BalAmt AS LatestBalAmt "
                    + "FROM ( "
                    + "    SELECT DISTINCT CustCode, CustomerName, SB_RegNo, RegCode, SchemeCode, SchemeName, SB_RegDate, ISNULL(SB_Amt, 0) AS SB_Amt "
                    + "    FROM vw_SB_Registration "
                    + "    WHERE CompanyId = '" + Global_2.COM_ID + "' "
                    + ") m "
                    + "LEFT JOIN LatestTxn lt_all ON m.SB_RegNo = lt_all.Cust_RegNo AND lt_all.rn = 1 "
                    + "WHERE 1=1 ";

            // Customer code wins over customer name: when both are typed, only the code is used.
            // Both are prefix matches, while the scheme, reg no and reg code filters below match
            // anywhere in the value. Single quotes are doubled, so a value containing an
            // apostrophe stays inside its SQL literal.
            if (!customerCode.isEmpty()) {
                sql += " AND m.CustCode LIKE '" + customerCode.replace("'", "''") + "%' ";
            } else if (!customerName.isEmpty()) {
                sql += " AND m.CustomerName LIKE '" + customerName.replace("'", "''") + "%' ";
            }

            if (!schemeNameInput.isEmpty()) {
                sql += " AND m.SchemeName LIKE '%" + schemeNameInput.replace("'", "''") + "%' ";
            }
            if (!schemeCode.isEmpty()) {
                sql += " AND m.SchemeCode LIKE '%" + schemeCode.replace("'", "''") + "%' ";
            }
            if (!sbRegNo.isEmpty()) {
                sql += " AND m.SB_RegNo LIKE '%" + sbRegNo.replace("'", "''") + "%' ";
            }
            if (!regCode.isEmpty()) {
                sql += " AND m.RegCode LIKE '%" + regCode.replace("'", "''") + "%' ";
            }
            // Keeps registrations dated on or before the To date. The From date picker is not part
            // of this query.
            if (!date_To.isEmpty()) {
                sql += " AND " + sbDateExpr + " <= CONVERT(DATE, '" + date_To + "', 103) ";
            }

            // The sort by customer code, then registration number, also sets the order of the
            // serial numbers.
            sql += " ORDER BY m.CustCode ASC, m.SB_RegNo ASC";

            System.out.println("Executing SQL: " + sql);
            // The query runs on the shared con.stmt. The interest lookups inside the loop use
            // separate prepared statements, because re-executing con.stmt would close this result
            // set partway through the loop.
            java.sql.ResultSet rs = con.stmt.executeQuery(sql);

            // The cast relies on the table's model being the DefaultTableModel set in
            // initComponents.
            javax.swing.table.DefaultTableModel dm = (javax.swing.table.DefaultTableModel) tbl_SB_Report.getModel();
            dm.setRowCount(0);

            // Fourteen column names. The widths array, the length of the totals row and the
            // right-aligned range 5–10 below all follow this order.
            java.util.Vector<String> columnNames = new java.util.Vector<>();
            columnNames.add("Sl No");
            columnNames.add("SB Date");
            columnNames.add("SB Reg No");
            columnNames.add("Reg Code");
            columnNames.add("Customer Name");
            columnNames.add("Total Deposit");
            columnNames.add("Total Withdraw");
            columnNames.add("Principal Withdraw");
            columnNames.add("Interest Withdraw");
            columnNames.add("Uptodate Interest");
            columnNames.add("Balance");
            columnNames.add("Customer Code");
            columnNames.add("Scheme Code");
            columnNames.add("Scheme Name");

            java.util.Vector<java.util.Vector<Object>> data = new java.util.Vector<>();
            int rowCount = 1;
            // Grand totals add the unrounded values, so they can differ from the sum of the
            // rounded cells: two rows of 10.4 show 10 and 10 but total 21.
            double grandTotalDeposit = 0, grandTotalWithdraw = 0;
            double grandTotalPrinWithdraw = 0, grandTotalIntWithdraw = 0, grandTotalUptodateInt = 0,
                    grandTotalBalance = 0;

            while (rs.next()) {
                String custCode = rs.getString("CustomerCode");
                String custName = rs.getString("CustomerName");
                String sbNo = rs.getString("Cust_RegNo");
                String rCode = rs.getString("RegCode");
                String sCode = rs.getString("SchemeCode");
                String schemeName = rs.getString("SchemeName");
                String sbDateStr = rs.getString("SB_RegDate");

                double totalDeposit = rs.getDouble("TotalDepositAmt");
                double totalWithdraw = rs.getDouble("TotalWithdrawAmt");
                double intWithdraw = rs.getDouble("TotalIntrstWithdrawAmt");
                double prinWithdraw = rs.getDouble("TotalPrinWithdrawAmt");
                double initialAmt = rs.getDouble("InitialAmt");

                // Latest balance from the transactions, else the initial amount
                double latestPrincipal = (rs.getObject("LatestBalAmt") != null) ? rs.getDouble("LatestBalAmt")
                        : initialAmt;

                // One interest calculation per row, measured up to the To date. Each call runs
                // several queries of its own.
                double uptodateInt = calculateUptodateInterest(sbNo, sCode,
                        date_To);
                // Example: a latest balance of 15000 plus 49.32 of interest gives 15049.32, shown
                // as 15049.
                double currentBalance = latestPrincipal + uptodateInt;

                System.out.println("[DEBUG SB_Report] CustRegNo: " + sbNo
                        + " | InitialAmt: " + initialAmt
                        + " | LatestBalAmt (SQL): " + rs.getObject("LatestBalAmt")
                        + " | Final Principal Used: " + latestPrincipal
                        + " | Uptodate Interest: " + uptodateInt
                        + " | Current Balance: " + currentBalance);
                java.util.Vector<Object> row = new java.util.Vector<>();
                // The serial number counts data rows from 1; the totals row gets "-" instead.
                row.addElement(rowCount);
                row.addElement(sbDateStr != null ? sbDateStr : "");
                row.addElement(sbNo != null ? sbNo : "");
                row.addElement(rCode != null ? rCode : "");
                row.addElement(custName != null ? custName : "");
                // Money columns hold whole-number strings from Math.round, which rounds half up:
                // 49.5 shows 50 and 49.49 shows 49.
                row.addElement(String.valueOf(Math.round(totalDeposit)));
                row.addElement(String.valueOf(Math.round(totalWithdraw)));
                row.addElement(String.valueOf(Math.round(prinWithdraw)));
                row.addElement(String.valueOf(Math.round(intWithdraw)));
                row.addElement(String.valueOf(Math.round(uptodateInt)));
                row.addElement(String.valueOf(Math.round(currentBalance)));
                row.addElement(custCode != null ? custCode : "");
                row.addElement(sCode != null ? sCode : "");
                row.addElement(schemeName != null ? schemeName : "");

                grandTotalDeposit += totalDeposit;
                grandTotalWithdraw += totalWithdraw;
                grandTotalPrinWithdraw += prinWithdraw;
                grandTotalIntWithdraw += intWithdraw;
                grandTotalUptodateInt += uptodateInt;
                grandTotalBalance += currentBalance;

                data.add(row);
                rowCount++;
            }
            rs.close();

            // setDataVector replaces both rows and columns. JTable then rebuilds its columns and
            // drops earlier widths and renderers, which is why the styling below comes after this
            // call.
            dm.setDataVector(data, columnNames);

            // With no matching registrations, no totals row is added and the grid shows only its
            // headers.
            if (data.size() > 0) {
                java.util.Vector<Object> totalRow = new java.util.Vector<>();
                // Fourteen placeholders, one per column. Index 4 (Customer Name) carries the label
                // and indexes 5–10 carry the rounded totals.
                for (int i = 0; i < 14; i++) {
                    totalRow.add("-");
                }
                totalRow.set(4, "Total:");
                totalRow.set(5, String.valueOf(Math.round(grandTotalDeposit)));
                totalRow.set(6, String.valueOf(Math.round(grandTotalWithdraw)));
                totalRow.set(7, String.valueOf(Math.round(grandTotalPrinWithdraw)));
                totalRow.set(8, String.valueOf(Math.round(grandTotalIntWithdraw)));
                totalRow.set(9, String.valueOf(Math.round(grandTotalUptodateInt)));
                totalRow.set(10, String.valueOf(Math.round(grandTotalBalance)));
                // Added after setDataVector so it sits last and is not counted by rowCount.
                dm.addRow(totalRow);
            }

            // With auto-resize off, the preferred widths hold. They sum to 1180 pixels, wider than
            // the 905-pixel frame opened by main, so the scroll pane scrolls sideways.
            tbl_SB_Report.setAutoResizeMode(javax.swing.JTable.AUTO_RESIZE_OFF);
            int[] widths = { 30, 75, 70, 70, 100, 80, 85, 85, 85, 80, 80, 110, 90, 140 };
            // The loop stops at whichever is shorter, the width list or the table's column count.
            for (int i = 0; i < widths.length && i < tbl_SB_Report.getColumnCount(); i++) {
                tbl_SB_Report.getColumnModel().getColumn(i).setPreferredWidth(widths[i]);
            }

            // The header helpers run after the columns are rebuilt, so they apply to the columns
            // created for this data.
            InfineLib_2.setNewTableHead(tbl_SB_Report);
            InfineLib_2.HeaderRenderer_Align(tbl_SB_Report);

            // One right-aligning renderer is shared by the six money columns, 5 through 10.
            javax.swing.table.DefaultTableCellRenderer rightRenderer = new javax.swing.table.DefaultTableCellRenderer();
            rightRenderer.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
            for (int col = 5; col <= 10; col++) {
                tbl_SB_Report.getColumnModel().getColumn(col).setCellRenderer(rightRenderer);
            }

        } catch (Exception e) {
            // Any failure in the query or the loop ends up here. The table keeps whatever state it
            // had reached before the failure.
            javax.swing.JOptionPane.showMessageDialog(this, "Error generating SB report: " + e.getMessage(), "Error",
                    javax.swing.JOptionPane.ERROR_MESSAGE);
            e.printStackTrace();
        }
        System.out.println("========== END: SB_Report() ==========");
    }

    /**
     * Tries each pattern in order and returns the first parse that succeeds, or null for blank or
     * unparseable input. parse reads from the start of the string and does not require the whole
     * string to match. A value with a time part is therefore already taken by the first pattern,
     * and its time is dropped.
     */
    private java.util.Date parseDateSafely(String dateStr) {
        if (dateStr == null || dateStr.trim().isEmpty())
            return null;
        dateStr = dateStr.trim();
        String[] formats = { "yyyy-MM-dd", "dd/MM/yyyy", "yyyy-MM-dd HH:mm:ss.S", "dd-MM-yyyy" };
        for (String fmt : formats) {
            try {
                java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat(fmt);
                // Strict parsing rejects out-of-range parts such as month 13 instead of rolling
                // them over.
                sdf.setLenient(false);
                return sdf.parse(dateStr);
            } catch (Exception e) {
                // try the next format
            }
        }
        return null;
    }

    /**
     * This method is called from within the constructor to initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is always
     * regenerated by the Form Editor.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">
    private void initComponents() {

        jPanel1 = new javax.swing.JPanel();
        jTabbedPane1 = new javax.swing.JTabbedPane();
        jPanel3 = new javax.swing.JPanel();
        jPanel15 = new javax.swing.JPanel();
        txt_rpt_SchemeCode = new javax.swing.JTextField();
        txt_rpt_SchemeName = new javax.swing.JTextField();
        lbl_rpt_SchemeName = new javax.swing.JLabel();
        lbl_rpt_SchemeCode = new javax.swing.JLabel();
        lbl_rpt_RegNo = new javax.swing.JLabel();
        txt_rpt_CustomerName = new javax.swing.JTextField();
        txt_rpt_RegNo = new javax.swing.JTextField();
        lbl_rpt_CustomerName = new javax.swing.JLabel();
        lbl_rpt_FromDate = new javax.swing.JLabel();
        lbl_rpt_ToDate = new javax.swing.JLabel();
        dtp_rpt_FromDate = new org.jdesktop.swingx.JXDatePicker();
        dtp_rpt_ToDate = new org.jdesktop.swingx.JXDatePicker();
        jScrollPane2 = new javax.swing.JScrollPane();
        tbl_SB_Report = new javax.swing.JTable();
        lbl_rpt_CustomerCode = new javax.swing.JLabel();
        txt_rpt_CustomerCode = new javax.swing.JTextField();
        lbl_rpt_RegCode = new javax.swing.JLabel();
        txt_rpt_RegCode = new javax.swing.JTextField();
        PanelAcHead = new javax.swing.JPanel();
        btnSave = new javax.swing.JButton();
        btnEdit = new javax.swing.JButton();
        btnReset = new javax.swing.JButton();
        btnDelete = new javax.swing.JButton();
        btnPrint = new javax.swing.JButton();
        txt_WithdrawId = new javax.swing.JTextField();
        txt_SB_RegId = new javax.swing.JTextField();
        txt_rpt_RegId = new javax.swing.JTextField();

        // Each anonymous adapter only forwards its event to a named handler further down, where
        // the behaviour lives.
        txt_rpt_SchemeCode.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                txt_rpt_SchemeCodeActionPerformed(evt);
            }
        });
        txt_rpt_SchemeCode.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txt_rpt_SchemeCodeKeyPressed(evt);
            }

            public void keyReleased(java.awt.event.KeyEvent evt) {
                txt_rpt_SchemeCodeKeyReleased(evt);
            }
        });

        txt_rpt_SchemeName.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txt_rpt_SchemeNameKeyPressed(evt);
            }

            public void keyReleased(java.awt.event.KeyEvent evt) {
                txt_rpt_SchemeNameKeyReleased(evt);
            }
        });

        lbl_rpt_SchemeName.setText("Scheme Name");

        lbl_rpt_SchemeCode.setText("Scheme Code");

        lbl_rpt_RegNo.setText("Reg No");

        txt_rpt_CustomerName.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txt_rpt_CustomerNameKeyPressed(evt);
            }

            public void keyReleased(java.awt.event.KeyEvent evt) {
                txt_rpt_CustomerNameKeyReleased(evt);
            }
        });

        txt_rpt_RegNo.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txt_rpt_RegNoKeyPressed(evt);
            }

            public void keyReleased(java.awt.event.KeyEvent evt) {
                txt_rpt_RegNoKeyReleased(evt);
            }
        });

        lbl_rpt_CustomerName.setText("Customer Name");

        lbl_rpt_FromDate.setText("From Date");

        lbl_rpt_ToDate.setText("To Date");

        // This listener filters on no property name, so it fires for every property the picker
        // changes, not only its date.
        dtp_rpt_FromDate.addPropertyChangeListener(new java.beans.PropertyChangeListener() {
            public void propertyChange(java.beans.PropertyChangeEvent evt) {
                dtp_rpt_FromDatePropertyChange(evt);
            }
        });
        dtp_rpt_FromDate.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                dtp_rpt_FromDateKeyPressed(evt);
            }
        });

        dtp_rpt_ToDate.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                dtp_rpt_ToDateActionPerformed(evt);
            }
        });
        dtp_rpt_ToDate.addPropertyChangeListener(new java.beans.PropertyChangeListener() {
            public void propertyChange(java.beans.PropertyChangeEvent evt) {
                dtp_rpt_ToDatePropertyChange(evt);
            }
        });

        // Placeholder 4×4 model. SB_Report swaps in real rows and columns with setDataVector but
        // keeps this DefaultTableModel instance, which its cast requires.
        tbl_SB_Report.setModel(new javax.swing.table.DefaultTableModel(
                new Object[][] {
                        { null, null, null, null },
                        { null, null, null, null },
                        { null, null, null, null },
                        { null, null, null, null }
                },
                new String[] {
                        "Title 1", "Title 2", "Title 3", "Title 4"
                }));
        jScrollPane2.setViewportView(tbl_SB_Report);

        lbl_rpt_CustomerCode.setText("Customer Code");

        txt_rpt_CustomerCode.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txt_rpt_CustomerCodeKeyPressed(evt);
            }

            public void keyReleased(java.awt.event.KeyEvent evt) {
                txt_rpt_CustomerCodeKeyReleased(evt);
            }
        });

        lbl_rpt_RegCode.setText("Reg Code");

        txt_rpt_RegCode.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txt_rpt_RegCodeKeyPressed(evt);
            }

            public void keyReleased(java.awt.event.KeyEvent evt) {
                txt_rpt_RegCodeKeyReleased(evt);
            }
        });

        // Search grid: scheme code, scheme name and reg no in the first label and field column;
        // customer code, customer name and reg code in the second; the two date pickers in the
        // third. The report table spans the full width below them.
        javax.swing.GroupLayout jPanel15Layout = new javax.swing.GroupLayout(jPanel15);
        jPanel15.setLayout(jPanel15Layout);
        jPanel15Layout.setHorizontalGroup(
                jPanel15Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(jPanel15Layout.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(jPanel15Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                        .addComponent(jScrollPane2)
                                        .addGroup(jPanel15Layout.createSequentialGroup()
                                                .addGroup(jPanel15Layout.createParallelGroup(
                                                        javax.swing.GroupLayout.Alignment.LEADING, false)
                                                        .addComponent(lbl_rpt_SchemeCode,
                                                                javax.swing.GroupLayout.DEFAULT_SIZE,
                                                                javax.swing.GroupLayout.DEFAULT_SIZE,
                                                                Short.MAX_VALUE)
                                                        .addComponent(lbl_rpt_SchemeName,
                                                                javax.swing.GroupLayout.DEFAULT_SIZE, 77,
                                                                Short.MAX_VALUE)
                                                        .addComponent(lbl_rpt_RegNo,
                                                                javax.swing.GroupLayout.DEFAULT_SIZE,
                                                                javax.swing.GroupLayout.DEFAULT_SIZE,
                                                                Short.MAX_VALUE))
                                                .addGap(18, 18, 18)
                                                .addGroup(jPanel15Layout.createParallelGroup(
                                                        javax.swing.GroupLayout.Alignment.LEADING)
                                                        .addComponent(txt_rpt_SchemeCode,
                                                                javax.swing.GroupLayout.PREFERRED_SIZE,
                                                                150,
                                                                javax.swing.GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(txt_rpt_SchemeName,
                                                                javax.swing.GroupLayout.PREFERRED_SIZE,
                                                                150,
                                                                javax.swing.GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(txt_rpt_RegNo,
                                                                javax.swing.GroupLayout.PREFERRED_SIZE,
                                                                150,
                                                                javax.swing.GroupLayout.PREFERRED_SIZE))
                                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED,
                                                        javax.swing.GroupLayout.DEFAULT_SIZE,
                                                        Short.MAX_VALUE)
                                                .addGroup(jPanel15Layout.createParallelGroup(
                                                        javax.swing.GroupLayout.Alignment.LEADING, false)
                                                        .addGroup(jPanel15Layout.createSequentialGroup()
                                                                .addComponent(lbl_rpt_CustomerCode)
                                                                .addPreferredGap(
                                                                        javax.swing.LayoutStyle.ComponentPlacement.RELATED,
                                                                        javax.swing.GroupLayout.DEFAULT_SIZE,
                                                                        Short.MAX_VALUE)
                                                                .addComponent(txt_rpt_CustomerCode,
                                                                        javax.swing.GroupLayout.PREFERRED_SIZE, 150,
                                                                        javax.swing.GroupLayout.PREFERRED_SIZE))
                                                        .addGroup(jPanel15Layout
                                                                .createSequentialGroup()
                                                                .addGroup(jPanel15Layout
                                                                        .createParallelGroup(
                                                                                javax.swing.GroupLayout.Alignment.TRAILING,
                                                                                false)
                                                                        .addComponent(lbl_rpt_RegCode,
                                                                                javax.swing.GroupLayout.DEFAULT_SIZE,
                                                                                javax.swing.GroupLayout.DEFAULT_SIZE,
                                                                                Short.MAX_VALUE)
                                                                        .addComponent(lbl_rpt_CustomerName,
                                                                                javax.swing.GroupLayout.DEFAULT_SIZE,
                                                                                javax.swing.GroupLayout.DEFAULT_SIZE,
                                                                                Short.MAX_VALUE))
                                                                .addGroup(jPanel15Layout
                                                                        .createParallelGroup(
                                                                                javax.swing.GroupLayout.Alignment.LEADING)
                                                                        .addGroup(jPanel15Layout
                                                                                .createSequentialGroup()
                                                                                .addGap(18, 18, 18)
                                                                                .addComponent(
                                                                                        txt_rpt_CustomerName,
                                                                                        javax.swing.GroupLayout.PREFERRED_SIZE,
                                                                                        150,
                                                                                        javax.swing.GroupLayout.PREFERRED_SIZE))
                                                                        .addGroup(javax.swing.GroupLayout.Alignment.TRAILING,
                                                                                jPanel15Layout.createSequentialGroup()
                                                                                        .addGap(18, 18, 18)
                                                                                        .addComponent(
                                                                                                txt_rpt_RegCode,
                                                                                                javax.swing.GroupLayout.PREFERRED_SIZE,
                                                                                                150,
                                                                                                javax.swing.GroupLayout.PREFERRED_SIZE)))))
                                                .addGap(49, 49, 49)
                                                .addGroup(jPanel15Layout.createParallelGroup(
                                                        javax.swing.GroupLayout.Alignment.LEADING)
                                                        .addComponent(lbl_rpt_ToDate,
                                                                javax.swing.GroupLayout.PREFERRED_SIZE,
                                                                67,
                                                                javax.swing.GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(lbl_rpt_FromDate,
                                                                javax.swing.GroupLayout.PREFERRED_SIZE,
                                                                75,
                                                                javax.swing.GroupLayout.PREFERRED_SIZE))
                                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                                .addGroup(jPanel15Layout.createParallelGroup(
                                                        javax.swing.GroupLayout.Alignment.LEADING)
                                                        .addComponent(dtp_rpt_FromDate,
                                                                javax.swing.GroupLayout.PREFERRED_SIZE,
                                                                151,
                                                                javax.swing.GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(dtp_rpt_ToDate,
                                                                javax.swing.GroupLayout.Alignment.TRAILING,
                                                                javax.swing.GroupLayout.PREFERRED_SIZE, 151,
                                                                javax.swing.GroupLayout.PREFERRED_SIZE))))
                                .addContainerGap()));

        // Vertically, each filter row aligns on the text baseline, and the table is fixed at 399
        // pixels high.
        jPanel15Layout.setVerticalGroup(jPanel15Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(jPanel15Layout.createSequentialGroup().addContainerGap()
                        .addGroup(jPanel15Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                                .addComponent(lbl_rpt_SchemeCode).addComponent(txt_rpt_SchemeCode,
                                        javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE,
                                        javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addComponent(lbl_rpt_FromDate).addComponent(lbl_rpt_CustomerCode).addComponent(
                                        txt_rpt_CustomerCode, javax.swing.GroupLayout.PREFERRED_SIZE,
                                        javax.swing.GroupLayout.DEFAULT_SIZE,
                                        javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addComponent(dtp_rpt_FromDate, javax.swing.GroupLayout.PREFERRED_SIZE,
                                        javax.swing.GroupLayout.DEFAULT_SIZE,
                                        javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addGroup(jPanel15Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                .addGroup(jPanel15Layout.createSequentialGroup().addGap(8, 8, 8)
                                        .addGroup(jPanel15Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                                                .addComponent(txt_rpt_SchemeName, javax.swing.GroupLayout.PREFERRED_SIZE,
                                                        javax.swing.GroupLayout.DEFAULT_SIZE,
                                                        javax.swing.GroupLayout.PREFERRED_SIZE)
                                                .addComponent(lbl_rpt_SchemeName)
                                                .addComponent(lbl_rpt_CustomerName).addComponent(lbl_rpt_ToDate)
                                                .addComponent(txt_rpt_CustomerName,
                                                        javax.swing.GroupLayout.PREFERRED_SIZE,
                                                        javax.swing.GroupLayout.DEFAULT_SIZE,
                                                        javax.swing.GroupLayout.PREFERRED_SIZE))
                                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                        .addGroup(jPanel15Layout.createParallelGroup(
                                                javax.swing.GroupLayout.Alignment.LEADING)
                                                .addGroup(jPanel15Layout.createParallelGroup(
                                                        javax.swing.GroupLayout.Alignment.BASELINE)
                                                        .addComponent(lbl_rpt_RegNo)
                                                        .addComponent(txt_rpt_RegNo,
                                                                javax.swing.GroupLayout.PREFERRED_SIZE,
                                                                javax.swing.GroupLayout.DEFAULT_SIZE,
                                                                javax.swing.GroupLayout.PREFERRED_SIZE))
                                                .addGroup(javax.swing.GroupLayout.Alignment.TRAILING,
                                                        jPanel15Layout
                                                                .createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                                                                .addComponent(lbl_rpt_RegCode)
                                                                .addComponent(txt_rpt_RegCode,
                                                                        javax.swing.GroupLayout.PREFERRED_SIZE,
                                                                        javax.swing.GroupLayout.DEFAULT_SIZE,
                                                                        javax.swing.GroupLayout.PREFERRED_SIZE))))
                                .addGroup(jPanel15Layout.createSequentialGroup()
                                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                                        .addComponent(dtp_rpt_ToDate, javax.swing.GroupLayout.PREFERRED_SIZE,
                                                javax.swing.GroupLayout.DEFAULT_SIZE,
                                                javax.swing.GroupLayout.PREFERRED_SIZE)))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jScrollPane2, javax.swing.GroupLayout.PREFERRED_SIZE, 399,
                                javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addContainerGap(37, Short.MAX_VALUE)));

        // jPanel3 only pads jPanel15 so it can sit as the single tab page.
        javax.swing.GroupLayout jPanel3Layout = new javax.swing.GroupLayout(jPanel3);
        jPanel3.setLayout(jPanel3Layout);
        jPanel3Layout.setHorizontalGroup(
                jPanel3Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(jPanel3Layout.createSequentialGroup().addContainerGap()
                                .addComponent(jPanel15, javax.swing.GroupLayout.DEFAULT_SIZE,
                                        javax.swing.GroupLayout.DEFAULT_SIZE,
                                        Short.MAX_VALUE)
                                .addContainerGap()));
        jPanel3Layout.setVerticalGroup(jPanel3Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(javax.swing.GroupLayout.Alignment.TRAILING,
                        jPanel3Layout.createSequentialGroup().addContainerGap().addComponent(jPanel15,
                                javax.swing.GroupLayout.DEFAULT_SIZE,
                                javax.swing.GroupLayout.DEFAULT_SIZE,
                                Short.MAX_VALUE)
                                .addContainerGap()));

        jTabbedPane1.addTab("  SB  Reports   ", jPanel3);

        // PanelAcHead is the toolbar strip; Text_Style later repaints its background light blue.
        PanelAcHead.setBackground(new java.awt.Color(255, 255, 255));

        btnSave.setBackground(new java.awt.Color(255, 255, 255));
        btnSave.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Images/save_3030.png"))); // NOI18N
        btnSave.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSaveActionPerformed(evt);
            }
        });

        btnEdit.setBackground(new java.awt.Color(255, 255, 255));
        btnEdit.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Images/edit.png"))); // NOI18N
        btnEdit.setBorderPainted(false);
        btnEdit.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnEditActionPerformed(evt);
            }
        });

        btnReset.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Images/Refresh_3030.png"))); // NOI18N
        btnReset.setBorder(null);
        // Reset has both a mouse listener and an action listener, and a mouse click fires both.
        btnReset.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                btnResetMouseClicked(evt);
            }
        });
        btnReset.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnResetActionPerformed(evt);
            }
        });

        // Delete and Print start disabled; the Edit handler is what enables them.
        btnDelete.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Images/Delete.png"))); // NOI18N
        btnDelete.setBorder(null);
        btnDelete.setEnabled(false);
        btnDelete.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnDeleteActionPerformed(evt);
            }
        });

        btnPrint.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Images/print_3030.png"))); // NOI18N
        btnPrint.setEnabled(false);
        btnPrint.setMaximumSize(new java.awt.Dimension(75, 23));
        btnPrint.setMinimumSize(new java.awt.Dimension(75, 23));
        btnPrint.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnPrintActionPerformed(evt);
            }
        });

        // Toolbar row: the three hidden id fields on the left, then a stretchable gap that pushes
        // the five buttons to the right edge.
        javax.swing.GroupLayout PanelAcHeadLayout = new javax.swing.GroupLayout(PanelAcHead);
        PanelAcHead.setLayout(PanelAcHeadLayout);
        PanelAcHeadLayout.setHorizontalGroup(
                PanelAcHeadLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, PanelAcHeadLayout.createSequentialGroup()
                                .addContainerGap()
                                .addComponent(txt_WithdrawId,
                                        javax.swing.GroupLayout.PREFERRED_SIZE,
                                        20,
                                        javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                                .addComponent(txt_SB_RegId,
                                        javax.swing.GroupLayout.PREFERRED_SIZE, 27,
                                        javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addGap(29, 29, 29)
                                .addComponent(txt_rpt_RegId,
                                        javax.swing.GroupLayout.PREFERRED_SIZE, 24,
                                        javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED,
                                        javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addComponent(btnSave,
                                        javax.swing.GroupLayout.PREFERRED_SIZE, 31,
                                        javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(btnEdit,
                                        javax.swing.GroupLayout.PREFERRED_SIZE, 31,
                                        javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                                .addComponent(btnReset,
                                        javax.swing.GroupLayout.PREFERRED_SIZE, 31,
                                        javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                                .addComponent(btnDelete,
                                        javax.swing.GroupLayout.PREFERRED_SIZE, 27,
                                        javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(btnPrint,
                                        javax.swing.GroupLayout.PREFERRED_SIZE, 33,
                                        javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addGap(15, 15, 15)));

        PanelAcHeadLayout
                .setVerticalGroup(
                        PanelAcHeadLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                .addComponent(btnSave,
                                        javax.swing.GroupLayout.PREFERRED_SIZE, 31,
                                        javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addComponent(btnEdit,
                                        javax.swing.GroupLayout.PREFERRED_SIZE, 31,
                                        javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addComponent(btnReset,
                                        javax.swing.GroupLayout.PREFERRED_SIZE, 31,
                                        javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addComponent(btnDelete,
                                        javax.swing.GroupLayout.PREFERRED_SIZE, 31,
                                        javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addComponent(btnPrint,
                                        javax.swing.GroupLayout.PREFERRED_SIZE, 31,
                                        javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addGroup(PanelAcHeadLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                                        .addComponent(txt_WithdrawId,
                                                javax.swing.GroupLayout.PREFERRED_SIZE,
                                                javax.swing.GroupLayout.DEFAULT_SIZE,
                                                javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addComponent(txt_SB_RegId,
                                                javax.swing.GroupLayout.PREFERRED_SIZE,
                                                javax.swing.GroupLayout.DEFAULT_SIZE,
                                                javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addComponent(txt_rpt_RegId,
                                                javax.swing.GroupLayout.PREFERRED_SIZE,
                                                javax.swing.GroupLayout.DEFAULT_SIZE,
                                                javax.swing.GroupLayout.PREFERRED_SIZE)));

        // jPanel1 stacks the toolbar above the 579-pixel tab pane; the outer layout stretches
        // jPanel1 over the whole panel.
        javax.swing.GroupLayout jPanel1Layout = new javax.swing.GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
                jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(jPanel1Layout.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                        .addGroup(jPanel1Layout.createSequentialGroup()
                                                .addComponent(jTabbedPane1)
                                                .addContainerGap())
                                        .addGroup(jPanel1Layout.createSequentialGroup()
                                                .addComponent(PanelAcHead,
                                                        javax.swing.GroupLayout.DEFAULT_SIZE,
                                                        javax.swing.GroupLayout.DEFAULT_SIZE,
                                                        Short.MAX_VALUE)
                                                .addGap(1, 1, 1)))));
        jPanel1Layout.setVerticalGroup(
                jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(javax.swing.GroupLayout.Alignment.TRAILING,
                                jPanel1Layout.createSequentialGroup()
                                        .addContainerGap()
                                        .addComponent(PanelAcHead,
                                                javax.swing.GroupLayout.PREFERRED_SIZE,
                                                javax.swing.GroupLayout.DEFAULT_SIZE,
                                                javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(jTabbedPane1,
                                                javax.swing.GroupLayout.PREFERRED_SIZE, 579,
                                                javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addContainerGap()));

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addComponent(jPanel1, javax.swing.GroupLayout.DEFAULT_SIZE,
                                javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE));
        layout.setVerticalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addGroup(
                        javax.swing.GroupLayout.Alignment.TRAILING,
                        layout.createSequentialGroup()
                                .addComponent(jPanel1,
                                        javax.swing.GroupLayout.DEFAULT_SIZE,
                                        javax.swing.GroupLayout.DEFAULT_SIZE,
                                        Short.MAX_VALUE)
                                .addContainerGap()));
    }// </editor-fold>                        

    private void txt_rpt_SchemeCodeActionPerformed(ActionEvent evt) {
    }

    private void txt_rpt_SchemeCodeKeyPressed(KeyEvent evt) {
    }

    private void txt_rpt_SchemeCodeKeyReleased(KeyEvent evt) {
    }

    private void txt_rpt_SchemeNameKeyPressed(KeyEvent evt) {
    }

    /**
     * Every key release reruns the whole report, including arrows and other keys that do not
     * change the text. The four other filter fields below behave the same way.
     */
    private void txt_rpt_SchemeNameKeyReleased(KeyEvent evt) {
        SB_Report();
    }

    private void txt_rpt_CustomerNameKeyPressed(KeyEvent evt) {
    }

    private void txt_rpt_CustomerNameKeyReleased(KeyEvent evt) {
        SB_Report();
    }

    private void txt_rpt_RegNoKeyPressed(KeyEvent evt) {
    }

    private void txt_rpt_RegNoKeyReleased(KeyEvent evt) {
        SB_Report();
    }

    /**
     * Fires on any picker property change. SB_Report reads only the To date, so this rerun uses
     * the same filters unless another field changed.
     */
    private void dtp_rpt_FromDatePropertyChange(PropertyChangeEvent evt) {
        SB_Report();
    }

    private void dtp_rpt_FromDateKeyPressed(KeyEvent evt) {
    }

    private void dtp_rpt_ToDateActionPerformed(ActionEvent evt) {
    }

    /**
     * A To date change moves both the registration cutoff and the end date of the interest
     * calculation.
     */
    private void dtp_rpt_ToDatePropertyChange(PropertyChangeEvent evt) {
        SB_Report();
    }

    private void txt_rpt_CustomerCodeKeyPressed(KeyEvent evt) {
    }

    private void txt_rpt_CustomerCodeKeyReleased(KeyEvent evt) {
        SB_Report();
    }

    private void txt_rpt_RegCodeKeyPressed(KeyEvent evt) {
    }

    private void txt_rpt_RegCodeKeyReleased(KeyEvent evt) {
        SB_Report();
    }

    private void btnSaveActionPerformed(ActionEvent evt) {
    }

    /**
     * Enters edit mode: Save becomes Update, Edit is disabled, and Delete and Print are enabled.
     * The disabled Edit button is the flag btnDeleteActionPerformed checks before deleting.
     */
    private void btnEditActionPerformed(ActionEvent evt) {
        try {
            btnSave.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Images/update30x30.png")));
            btnSave.setToolTipText("Update");
            btnEdit.setEnabled(false);
            btnDelete.setEnabled(true);
            btnPrint.setEnabled(true);
        } catch (Exception e) {
            javax.swing.JOptionPane.showMessageDialog(this, e.getMessage(), "Error", javax.swing.JOptionPane.ERROR_MESSAGE);
        }
    }

    /**
     * A mouse click runs the reset here and again through the action listener, then reruns the
     * report. A keyboard press of the focused button fires only the action listener.
     */
    private void btnResetMouseClicked(MouseEvent evt) {
        try {
            btnResetActionPerformed(null);
            SB_Report();
        } catch (Exception e) {
            javax.swing.JOptionPane.showMessageDialog(this, e.getMessage(), "Error", javax.swing.JOptionPane.ERROR_MESSAGE);
        }
    }

    /**
     * Shared reset: clears the filters and returns the toolbar to view mode. The constructor and a
     * successful delete also call it.
     */
    private void btnResetActionPerformed(ActionEvent evt) {
        try {
            Refresh_SBReg();
            Reset_Btn();
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, e.getMessage());
        }
    }

    /**
     * Deletes one SB_Withdraw row, identified by the hidden registration id and the withdrawal
     * number held in InfineLib_2.RegNo. Three checks run in order first: the registration is not
     * closed, that number is the registration's latest withdrawal, and the user confirms.
     */
    private void btnDeleteActionPerformed(ActionEvent evt) {
        try {
            SB_RegId = txt_SB_RegId.getText().trim();
            // Requires edit mode (Edit disabled), a registration id and a withdrawal number;
            // otherwise the else branch asks for a valid record.
            if (!btnEdit.isEnabled() && !SB_RegId.isEmpty() && !InfineLib_2.RegNo.isEmpty()) {
                String checkStatusSql = "SELECT SB_Status FROM SB_Reg WHERE SB_RegId = ? AND CompanyId = ?";
                java.sql.PreparedStatement localStmt = con.stmt.getConnection().prepareStatement(checkStatusSql);
                localStmt.setString(1, SB_RegId);
                localStmt.setString(2, String.valueOf(Global_2.COM_ID));
                java.sql.ResultSet rsStatus = localStmt.executeQuery();
                // If no SB_Reg row matches, the status check passes and the latest-withdrawal
                // check decides.
                if (rsStatus.next()) {
                    int sbStatus = rsStatus.getInt("SB_Status");
                    if (sbStatus == 1) { // 1 = Closed
                        rsStatus.close();
                        localStmt.close();
                        JOptionPane.showMessageDialog(this, "Cannot delete! This Fixed Deposit is already CLOSED.", "Not Allowed", JOptionPane.ERROR_MESSAGE);
                        return;
                    }
                }
                rsStatus.close();
                localStmt.close();

                // Check for the latest withdrawal
                String checkLatestSql = "SELECT TOP 1 WithdrawNo FROM SB_Withdraw WHERE SB_RegId = ? AND CompanyId = ? ORDER BY WithdrawId DESC";
                // "Latest" means the row with the highest WithdrawId for the registration. Only
                // when its WithdrawNo equals the selected number may the delete go ahead. Example:
                // with withdrawals at ids 7 and 9, selecting the one at id 7 is refused.
                localStmt = con.stmt.getConnection().prepareStatement(checkLatestSql);
                localStmt.setString(1, SB_RegId);
                localStmt.setString(2, String.valueOf(Global_2.COM_ID));
                java.sql.ResultSet rsLatest = localStmt.executeQuery();
                boolean isLatest = false;
                if (rsLatest.next()) {
                    String latestWithdrawNo = rsLatest.getString("WithdrawNo");
                    if (latestWithdrawNo != null && latestWithdrawNo.equals(InfineLib_2.RegNo)) {
                        isLatest = true;
                    }
                }
                rsLatest.close();
                localStmt.close();

                // A registration with no withdrawals also leaves isLatest false, so the delete is
                // refused.
                if (!isLatest) {
                    JOptionPane.showMessageDialog(this, "Cannot delete! Subsequent withdrawals have occurred after this entry. Only the latest transaction can be deleted.", "Not Allowed", JOptionPane.ERROR_MESSAGE);
                    return;
                }

                // Confirmation comes last, after both checks, so a refused record never shows this
                // prompt.
                int Delete_response = JOptionPane.showConfirmDialog(null, "Do you want to Delete this latest withdrawal?", "Delete", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
                if (Delete_response == JOptionPane.YES_OPTION) {
                    // Delete the withdrawal
                    sql = "DELETE FROM SB_Withdraw WHERE SB_RegId = ? AND WithdrawNo = ? AND CompanyId = ?";
                    System.out.println(sql);
                    java.sql.PreparedStatement deleteStmt = con.stmt.getConnection().prepareStatement(sql);
                    deleteStmt.setString(1, SB_RegId);
                    deleteStmt.setString(2, InfineLib_2.RegNo);
                    deleteStmt.setString(3, String.valueOf(Global_2.COM_ID));
                    int result;
                    // The finally closes the delete statement even if executeUpdate throws; the
                    // outer catch then shows the error.
                    try {
                        result = deleteStmt.executeUpdate();
                    } finally {
                        deleteStmt.close();
                    }
                    // A count of 0 means no row matched all three keys.
                    if (result > 0) {
                        JOptionPane.showMessageDialog(null, "Deleted Successfully", "Delete", JOptionPane.INFORMATION_MESSAGE);
                        // The reset returns the panel to view mode, which disables Delete again.
                        btnResetActionPerformed(null);
                    } else {
                        JOptionPane.showMessageDialog(null, "Sorry Can't delete, its being used by another section....!", "Not Deleted", JOptionPane.ERROR_MESSAGE);
                    }
                    // Clears the shared sql field so the DELETE text is not left in it.
                    sql = "";
                }
            } else {
                JOptionPane.showMessageDialog(this, "Can't delete. Please select a valid record.");
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, e.getMessage());
            e.printStackTrace();
        }
    }

    private void btnPrintActionPerformed(ActionEvent evt) {
    }

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        /* Set the Nimbus look and feel */
        try {
            // Uses Nimbus when it is installed and otherwise keeps the default look and feel; the
            // loop stops at the first match.
            for (javax.swing.UIManager.LookAndFeelInfo info : javax.swing.UIManager.getInstalledLookAndFeels()) {
                System.out.println("info.getName()" + info.getName());
                if ("Nimbus".equals(info.getName())) {
                    javax.swing.UIManager.setLookAndFeel(info.getClassName());
                    System.out.println("info.getClassName()" + info.getClassName());
                    break;
                }
            }
        } catch (ClassNotFoundException ex) {
            java.util.logging.Logger.getLogger(SB_Report_Pnl.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            java.util.logging.Logger.getLogger(SB_Report_Pnl.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            java.util.logging.Logger.getLogger(SB_Report_Pnl.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (javax.swing.UnsupportedLookAndFeelException ex) {
            java.util.logging.Logger.getLogger(SB_Report_Pnl.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        }

        /* Create and display the form */
        java.awt.EventQueue.invokeLater(new Runnable() {
            // Builds the frame and panel on the event thread, where Swing components are meant to
            // be created.
            public void run() {
                javax.swing.JFrame f = new javax.swing.JFrame();
                f.setSize(905, 690);
                // Closing the window disposes it without calling System.exit.
                f.setDefaultCloseOperation(javax.swing.JFrame.DISPOSE_ON_CLOSE);
                SB_Report_Pnl p = new SB_Report_Pnl();
                f.getContentPane().add(p);
                f.setVisible(true);
            }
        });
    }
    // Variables declaration - do not modify                     
    private javax.swing.JPanel PanelAcHead;
    private javax.swing.JButton btnDelete;
    private javax.swing.JButton btnEdit;
    private javax.swing.JButton btnPrint;
    private javax.swing.JButton btnReset;
    private javax.swing.JButton btnSave;
    /**
     * Starts at today and reruns the report on change; SB_Report itself reads only the To date.
     */
    private org.jdesktop.swingx.JXDatePicker dtp_rpt_FromDate;
    private org.jdesktop.swingx.JXDatePicker dtp_rpt_ToDate;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel15;
    private javax.swing.JPanel jPanel3;
    private javax.swing.JScrollPane jScrollPane2;
    private javax.swing.JTabbedPane jTabbedPane1;
    private javax.swing.JLabel lbl_rpt_RegNo;
    private javax.swing.JLabel lbl_rpt_RegCode;
    private javax.swing.JLabel lbl_rpt_CustomerName;
    private javax.swing.JLabel lbl_rpt_CustomerCode;
    private javax.swing.JLabel lbl_rpt_FromDate;
    private javax.swing.JLabel lbl_rpt_SchemeCode;
    private javax.swing.JLabel lbl_rpt_SchemeName;
    private javax.swing.JLabel lbl_rpt_ToDate;
    /**
     * Report grid; every SB_Report call rebuilds its columns and data.
     */
    private javax.swing.JTable tbl_SB_Report;
    /**
     * Hidden holder the delete handler reads the registration id from; Refresh_SBReg clears it.
     */
    private javax.swing.JTextField txt_SB_RegId;
    private javax.swing.JTextField txt_WithdrawId;
    private javax.swing.JTextField txt_rpt_CustomerCode;
    private javax.swing.JTextField txt_rpt_CustomerName;
    private javax.swing.JTextField txt_rpt_RegCode;
    private javax.swing.JTextField txt_rpt_RegId;
    private javax.swing.JTextField txt_rpt_RegNo;
    private javax.swing.JTextField txt_rpt_SchemeCode;
    private javax.swing.JTextField txt_rpt_SchemeName;
    // End of variables declaration                   
}
