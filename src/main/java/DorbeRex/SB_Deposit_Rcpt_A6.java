/*
 * Prints one SB savings receipt, either for a deposit or for a registration, through the
 * java.awt.print Printable callback. Autoprint picks the receipt key, stores the receipt and
 * company header SQL in shared Global_2 fields, and starts a PrinterJob once the user confirms the
 * print dialog. The job then calls print for each page index. print reads the first receipt row,
 * the company header and the customer name and address into instance fields. It sizes the page
 * breaks once from the receipt row count, and header draws the whole receipt on page 0 from those
 * fields. The single DbConn is closed and replaced several times during one print, so each later
 * query runs on a freshly opened connection.
 */
package DorbeRex;

import Global.Global_2;

import InfineLib.DbConn;
import InfineLib.InfineLib_2;
import InfineLib.numberToWord;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;

import javax.print.PrintService;
import javax.swing.ImageIcon;
import javax.swing.JOptionPane;
import javax.swing.UIManager;

/**
 * Callback target handed to PrinterJob.setPrintable in Autoprint; the receipt data lives in
 * mutable fields filled during print and read by header.
 */
public class SB_Deposit_Rcpt_A6 implements Printable {

    //                  Formatters
    SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * sdf1 parses the year-month-day text returned by the query, and sdf2 reformats it to
     * day-month-year order for the printed date.
     */
    SimpleDateFormat sdf2 = new SimpleDateFormat("dd-MM-yyyy");

    DecimalFormat df = new DecimalFormat("########0.00");
    /**
     * Replaced by a new DbConn in print, initTextLines and header, each time after the previous
     * connection is closed, so never cache this reference across those calls.
     */
    DbConn con;
    /**
     * Chooses the SQL view, the column names read in print and the number label drawn by header.
     */
    private boolean isRegistration = false;
    /**
     * Bound as the first query parameter by prepareReceiptQuery; it is only assigned in Autoprint,
     * so print expects Autoprint to have run first.
     */
    private String receiptKey;

    private PrintService[] printService;
    private String text;
    /**
     * Copied from the print callback so header can choose the table's top edge for the first or a
     * later page.
     */
    int pageIndex;
    /**
     * Null until the first print call, then fixed; its length is the highest page index that print
     * reports as existing.
     */
    int[] pageBreaks;
    /**
     * One slot per receipt row; only its length is used, to compute the page breaks.
     */
    String[] textLines;
    int rowCount = 0;

    // ********************* Company Variable **********************//
    String ComName, Add1, Add2, Add3, Pincode, Email, PhOff, Mobile, Website, GSTIN, FSSAINo, DLNo, CSTNo, State, StateCode;

    // ********************* Customer Variable **********************//
    String CustomerName = "", custAddress1 = "", custAddress2 = "", custPinCode = "", custMobile = "",
            custtelOffice = "", custGSTIN = "", custDLNo = "", custCSTNo = "", custState = "", custStateCode = "",
            MF_Name = "", C_RegId, GroupUnder, C_RegDate, C_FirstName, C_MiddleName, C_LastName, DOB, age, Gender,
            MaritalStatus, C_Address;

    String MF_ReceiptId, ReceiptNo, WithdrawNo, CustRegNo, ReceiptDate,
            SchemeName, CustomerCode, PaymentMode, BalAmt, Balance,
            MF_RegId, Userid, EditUserId, EditFlag, CompanyId, FinYearID, CurrentDate, Narration, MF_InstlmntNo, MF_RegCode,
            SB_Amt, Amount, DepositAmount, C_Code, MF_NO, NetAmount, CustomerId, PaymentAmt,
            SB_RegDate, SchemeCode, MFId;

    // ******************** Customer dispatch Details *************************//
    String DelCustomerName = "", DelcustAddress1 = "", DelcustAddress2 = "", DelcustPinCode = "", DelcustMobile = "",
            DelcusttelOffice = "", DelcustGSTIN = "", DelcustDLNo = "", DelcustCSTNo = "", DelcustState = "", DelcustStateCode = "";

    // ********************* Bank Details *****************************//
    String BranchName, BAdd1, BAdd2, BAdd3, BPincode, BPhOff, BMobile, BGSTIN, BEmail;
    String BankName = "", Branch = "", AcNo = "", IFSC = "";

    float disc_total = 0, disc = 0, qty_total = 0, total_total = 0, total = 0, sgst_total = 0, sgst = 0,
            Igst = 0, Igst_total = 0, cgst_total = 0, cgst = 0, gross_total = 0, gross = 0, MRP_total = 0, MRP = 0,
            MRP_GTotal = 0, SaleRate_total = 0, SaleRate = 0, TaxableValue_total = 0, TaxableValue = 0,
            Taxable0Value = 0, Taxable5Value = 0, Taxable12Value = 0, Taxable18Value = 0, Taxable28Value = 0, GST0 = 0, GST5 = 0, GST12 = 0, GST18 = 0, GST28 = 0;

    int x = 0, yAxis = 0, pageStart = 0, pageEnd = 0, numLines = 0;
    Font font;
    FontMetrics fm;
    Graphics2D g2d;

    /**
     * Builds a deposit receipt printer.
     */
    public SB_Deposit_Rcpt_A6() {
        this(false);
    }

    /**
     * Copies the connection settings from Global_2 into InfineLib_2 before the DbConn is built,
     * and opens con before privilege, which queries through it.
     */
    public SB_Deposit_Rcpt_A6(boolean isRegistration) {
        this.isRegistration = isRegistration;
        InfineLib_2.DatabaseName = Global_2.DatabaseName;
        InfineLib_2.localhost = Global_2.localhost;
        InfineLib_2.DUName = Global_2.UName;
        InfineLib_2.DPwd = Global_2.UPwd;
        con = new DbConn();
        privilege();
        printService = PrinterJob.lookupPrintServices();
    }

    @Override
    public int print(Graphics g, PageFormat pf, int pIndex) throws PrinterException {
        pageIndex = pIndex;
        font = new Font("Arial", Font.PLAIN, 10);
        fm = g.getFontMetrics(font);
        int lineHeight = fm.getHeight();
        try {

            System.out.println("print_MF_Receipt " + Global_2.print_MF_Receipt);
            // Forward-only read of the first receipt row only; when the query returns no row,
            // every receipt field keeps its earlier value.
            ResultSet rs_MF_Receipt = prepareReceiptQuery(ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY).executeQuery();
            if (rs_MF_Receipt.next()) {
                if (isRegistration) {
                    // The registration view has no balance or customer registration number, so
                    // Amount simply mirrors the deposit amount.
                    ReceiptNo = rs_MF_Receipt.getString("SB_RegNo") != null ? rs_MF_Receipt.getString("SB_RegNo") : "";
                    String rawDate = rs_MF_Receipt.getString("SB_RegDate") != null ? rs_MF_Receipt.getString("SB_RegDate") : "";
                    try {
                        // An empty or unparseable date throws inside parse, and the raw text is
                        // printed unchanged.
                        ReceiptDate = sdf2.format(sdf1.parse(rawDate));
                    } catch (Exception e) {
                        ReceiptDate = rawDate;
                    }
                    DepositAmount = rs_MF_Receipt.getString("SB_Amt") != null ? rs_MF_Receipt.getString("SB_Amt") : "0";
                    Amount = DepositAmount;
                } else {
                    ReceiptNo = rs_MF_Receipt.getString("DepositNo") != null ? rs_MF_Receipt.getString("DepositNo") : "";
                    String rawDate = rs_MF_Receipt.getString("DepositDate") != null ? rs_MF_Receipt.getString("DepositDate") : "";
                    try {
                        ReceiptDate = sdf2.format(sdf1.parse(rawDate));
                    } catch (Exception e) {
                        ReceiptDate = rawDate;
                    }
                    // DepositAmount is the figure header prints and spells out; Amount and Balance
                    // are only stored.
                    DepositAmount = rs_MF_Receipt.getString("DepositAmt") != null ? rs_MF_Receipt.getString("DepositAmt") : "0";
                    Amount = rs_MF_Receipt.getString("Amount") != null ? rs_MF_Receipt.getString("Amount") : "0";
                    Balance = rs_MF_Receipt.getString("BalAmt") != null ? rs_MF_Receipt.getString("BalAmt") : "0";
                    CustRegNo = rs_MF_Receipt.getString("Cust_RegNo");
                }
                // Stored in the static InfineLib_2.RegCode, which header reads back for the
                // RegCode line.
                InfineLib_2.RegCode = rs_MF_Receipt.getString("RegCode") != null ? rs_MF_Receipt.getString("RegCode") : "";
                SchemeCode = rs_MF_Receipt.getString("SchemeCode") != null ? rs_MF_Receipt.getString("SchemeCode") : "";
                SchemeName = rs_MF_Receipt.getString("SchemeName") != null ? rs_MF_Receipt.getString("SchemeName") : "";
                CustomerName = rs_MF_Receipt.getString("CustomerName") != null ? rs_MF_Receipt.getString("CustomerName") : "";
                // CustomerCode is the key for the customer lookup that follows.
                CustomerCode = rs_MF_Receipt.getString("CustCode") != null ? rs_MF_Receipt.getString("CustCode") : "";

            }

            System.out.println("Global.print_head " + Global_2.print_head);
            // Runs the header SQL that Autoprint built, on the DbConn statement; the LogoPath
            // column is written into Global_2.Logopath for header to load.
            ResultSet rs_Header = con.stmt.executeQuery(Global_2.print_head);
            if (rs_Header.next()) {
                ComName = rs_Header.getString("ComName");
                Add1 = rs_Header.getString("Add1");
                Add2 = rs_Header.getString("Add2");
                Add3 = rs_Header.getString("Add3");
                Pincode = rs_Header.getString("Pincode");
                Email = rs_Header.getString("Email");
                PhOff = rs_Header.getString("PhOff");
                Mobile = rs_Header.getString("Mobile");
                Website = rs_Header.getString("Website");
                GSTIN = rs_Header.getString("GSTIN");
                FSSAINo = rs_Header.getString("FSSAINo");
                DLNo = rs_Header.getString("DLNo");
                CSTNo = rs_Header.getString("CSTNo");
                Global_2.Logopath = rs_Header.getString("LogoPath");
                State = rs_Header.getString("SName");
                // The prefix is part of the stored value, so header prints the state name followed
                // by "Code : " and the code.
                StateCode = "Code : " + rs_Header.getString("SCode");
            }

            // ********************** Get Customer Details *********************//
            String CustomerSql = "select C.C_Code, C.C_RegDate, C.C_FirstName + ',' + ISNULL(C.C_MiddleName, '') + ',' + ISNULL(C.C_LastName, '') as CustomerName, "
                    + " ISNULL(C.C_Address, '') as C_Address from C_Customer C "
                    + " where CAST(C.C_Code AS VARCHAR(50)) = ?";
            // The query casts C_Code to text so it compares with the string CustomerCode. Name
            // parts are joined with commas and missing parts become empty, so a first and last
            // name with no middle name give "First,,Last".
            System.out.println("CustomerSql= " + CustomerSql);
            PreparedStatement psCustomer = con.connection.prepareStatement(CustomerSql);
            psCustomer.setString(1, CustomerCode);
            ResultSet rs_C_Customer = psCustomer.executeQuery();
            // A matching customer row overwrites the name taken from the receipt view; when no row
            // matches, that name and an empty address remain.
            if (rs_C_Customer.next()) {
                CustomerName = rs_C_Customer.getString("CustomerName");
                custAddress1 = rs_C_Customer.getString("C_Address");
            }

            // The connection is reopened before the scrollable receipt query runs again.
            con.connection.close();
            con = new DbConn();
            PreparedStatement stmt = prepareReceiptQuery(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
            ResultSet rslt = stmt.executeQuery();
            int rowSize = 0;
            // Counts rows by jumping to the last row and reading its number, then rewinds; this
            // needs the scroll-insensitive type requested above.
            rslt.last();
            rowSize = rslt.getRow();
            rslt.beforeFirst();
            System.out.println("rowSize " + rowSize);
            ResultSetMetaData rsmd = rslt.getMetaData();
            int columnSize = rsmd.getColumnCount();
            String[][] arr = new String[rowSize][columnSize];
            // Copies each row's columns as strings, stopping at rowSize even if the cursor has
            // more rows.
            for (int i = 0; (rslt.next()) && (i < rowSize); i++) {
                for (int j = 0; j < columnSize; j++) {
                    arr[i][j] = rslt.getString(j + 1);
                }
            }

            // Calculate and store the page breaks, one receipt row per page
            if (pageBreaks == null) {
                // Sizes textLines from the row count on the first call only; zero rows means no
                // page at all.
                initTextLines(g);
                if (textLines.length == 0) {
                    return NO_SUCH_PAGE;
                }

                rowCount = 1;
                System.out.println("textLines.length - " + textLines.length);
                System.out.println(" pf.getImageableHeight() = " + pf.getImageableHeight() + " lineHeight " + lineHeight);
                // linesPerPage ends as 1 on every path, so each receipt row gets its own page
                // break.
                int linesPerPage = 1;
                if ((rowSize > 1) && (rowSize < 1)) {
                    linesPerPage = 1;
                } else {
                    linesPerPage = 1;
                }
                System.out.println(" linesPerPage " + linesPerPage);

                int numBreaks = 0;
                // With 3 rows, numBreaks = (3 - 1) / 1 = 2 and pageBreaks becomes {1, 2}, so
                // indexes 0 to 2 report PAGE_EXISTS; with 1 row the array is empty and only index
                // 0 exists.
                numBreaks = (textLines.length - 1) / linesPerPage;
                System.out.println(" numBreaks = " + numBreaks);
                pageBreaks = new int[numBreaks];
                for (int b = 0; b < numBreaks; b++) {
                    pageBreaks[b] = (b + 1) * linesPerPage;
                }
            }

            if (pageIndex > pageBreaks.length) {
                return NO_SUCH_PAGE;
            }
            // Only page 0 draws content, through header.
            if (pageIndex == 0) {
                header(g, pf);
            }

        } catch (Exception ex) {
            // The message dialog blocks the print thread until it is closed.
            JOptionPane.showMessageDialog(null, ex.getMessage());
            return NO_SUCH_PAGE;
        }
        return PAGE_EXISTS;
    }

    /**
     * Runs its query only while textLines is null. It closes and reopens con, then allocates one
     * slot per receipt row; on an exception it shows a dialog and leaves textLines null.
     */
    private void initTextLines(Graphics g) {
        try {
            if (textLines == null) {
                System.out.println("print_MF_Receipt " + Global_2.print_MF_Receipt);
                con.connection.close();
                con = new DbConn();
                PreparedStatement stmt = prepareReceiptQuery(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
                ResultSet rslt = stmt.executeQuery();
                int rowSize = 0;
                rslt.last();
                rowSize = rslt.getRow();
                rslt.beforeFirst();
                int numLines = rowSize;
                textLines = new String[numLines];
                System.out.println("textLines-" + textLines);
                System.out.println("textLines.length - " + textLines.length);
            }
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, ex.getMessage());
        }
    }

    /**
     * Loads the Thankyou column into Global_2.ThankYou; with several rows the last one wins, and
     * with none the global keeps its old value.
     */
    private void privilege() {
        try {

            InfineLib_2.sql = "select Thankyou from privilege";
            ResultSet rs = con.stmt.executeQuery(InfineLib_2.sql);

            System.out.println("privilege " + InfineLib_2.sql);

            while (rs.next()) {
                Global_2.ThankYou = rs.getString("Thankyou");
            }

        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, e.getMessage());
        }
    }

    /**
     * Binds the receipt key and the company id as strings to the two placeholders in the SQL that
     * Autoprint stored. The caller picks forward-only for a single-row read or scroll-insensitive
     * where the row count is needed.
     */
    private PreparedStatement prepareReceiptQuery(int type, int concurrency) throws SQLException {
        PreparedStatement ps = con.connection.prepareStatement(Global_2.print_MF_Receipt, type, concurrency);
        ps.setString(1, receiptKey);
        ps.setString(2, String.valueOf(Global_2.COM_ID));
        return ps;
    }

    /**
     * Draws the complete receipt at fixed coordinates from fields that print has filled: company
     * block, number and date, customer, amount table, amount in words and the signature lines. An
     * exception shows a dialog and stops drawing at that point.
     */
    public void header(Graphics g, PageFormat pf) {

        try {
            System.out.println("Global.Logopath=" + Global_2.Logopath);
            ImageIcon imgicon = new ImageIcon(Global_2.Logopath);
            Image img = imgicon.getImage();
            img.getScaledInstance(10, 40, 10);
            img.getScaledInstance(20, 20, java.awt.Image.SCALE_AREA_AVERAGING);
            // Passing a width and height makes drawImage scale the logo to 20 by 20 at (190, 20).
            g.drawImage(img, 190, 20, 20, 20, null);

            g.setFont(new Font("Arial", Font.BOLD, 15));
            InfineLib_2.drawCenteredString(ComName, 600, 70, g);
            g.setFont(new Font("Arial", Font.PLAIN, 8));
            InfineLib_2.drawCenteredString(Add1 + ", " + Add2 + ", " + Pincode, 600, 85, g);
            InfineLib_2.drawCenteredString(State + " - " + StateCode + " " + Email, 590, 96, g);
            InfineLib_2.drawCenteredString(PhOff + ", " + Mobile, 570, 107, g);

            g.setFont(new Font("Arial", Font.BOLD, 6));

            g.setFont(new Font("Arial", Font.BOLD, 10));
            // A non-numeric deposit amount throws NumberFormatException here, which the catch
            // below reports.
            float bal = Float.parseFloat(DepositAmount != null && !DepositAmount.trim().isEmpty() ? DepositAmount : "0");

            Global_2.FormName = "SB DEPOSIT RECEIPT";
            InfineLib_2.drawCenteredString(Global_2.FormName.toUpperCase(), 600, 200, g);
            // Registration receipts label the number as a registration number; both modes share
            // the same date label.
            String noLabel = isRegistration ? "Reg No : " : "Deposit No : ";
            String dateLabel = isRegistration ? "Date : " : "Date : ";
            g.drawString(noLabel + ReceiptNo, 170, 120);
            String dateStr = dateLabel + ReceiptDate;
            int xPos = 320;
            g.drawString(dateStr, xPos, 120);

            g.setFont(new Font("Sans Arial", Font.PLAIN, 10));
            g.drawString("Name, ", 170, 138);
            g.setFont(new Font("Arial", Font.PLAIN, 9));

            g.drawString(CustomerName, 170, 150);
            // Customer code and scheme code in a column on the right side
            g.drawString("Customer Code: " + CustomerCode, 320, 138);
            g.drawString("Scheme Code: " + SchemeCode, 320, 150);
            // Only deposit mode reads Cust_RegNo, so this line is drawn only there.
            if (!isRegistration) {
                g.drawString("Cust RegNo: " + CustRegNo, 320, 162);
            }
            g.setFont(new Font("Arial", Font.PLAIN, 10));
            g.drawString(custAddress1, 170, 162);
            g.setFont(new Font("Arial", Font.BOLD, 10));
            g.drawString("RegCode: " + InfineLib_2.RegCode, 170, 180);
            g.setFont(new Font("Arial", Font.PLAIN, 8));
            // The GSTIN prefix is printed only when a real number is present, meaning non-empty
            // and not "0"; otherwise just the state and code.
            if (!custGSTIN.isEmpty() && !custGSTIN.equalsIgnoreCase("0")) {
                g.drawString("GSTIN :" + custGSTIN + " " + custState + "  " + custStateCode, 170, 240);
            } else {
                g.drawString(custState + "  " + custStateCode, 170, 240);
            }

            g.setFont(new Font("Arial", Font.PLAIN, 10));

            g.setFont(new Font("Arial", Font.PLAIN, 9));
            g.drawString("SL", 175, 205);
            g.drawString("N0", 175, 215);
            //--------------- table column header column----------------//
            g.drawString("Description", 210, 210);

            g.drawString("1", 175, 235);
            g.drawString("Scheme:-" + SchemeName, 208, 235);
            g.drawString("2", 175, 245);
            g.drawString("Deposit Amount", 208, 245);

            g.drawString("Amount", 365, 210);

            FontMetrics fm = g.getFontMetrics();
            // Right-aligns the amount so it ends at x = 415, inside the column border at 420; a
            // 30-pixel wide amount starts at 385. The same width is reused for the bold total
            // line, so both amounts start at the same x.
            int balanceWidth = fm.stringWidth(DepositAmount);
            g.drawString(DepositAmount, 415 - balanceWidth, 245);

            g.setFont(new Font("Arial", Font.BOLD, 9));
            g.drawString("Total Amount Received", 210, 312);
            g.drawString(DepositAmount, 415 - balanceWidth, 312);

            Font font = new Font("Arial", Font.PLAIN, 8);

            System.out.println("print_MF_Receipt " + Global_2.print_MF_Receipt);
            // The connection is reopened again and the receipt rows are read a second time.
            con.connection.close();
            con = new DbConn();
            PreparedStatement stmt = prepareReceiptQuery(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
            ResultSet rslt = stmt.executeQuery();
            int rowSize = 0;
            rslt.last();
            rowSize = rslt.getRow();
            rslt.beforeFirst();
            ResultSetMetaData rsmd = rslt.getMetaData();
            int columnSize = rsmd.getColumnCount();
            String[][] arr = new String[rowSize][columnSize];
            for (int i = 0; (rslt.next()) && (i < rowSize); i++) {
                for (int j = 0; j < columnSize; j++) {
                    arr[i][j] = rslt.getString(j + 1);
                }
            }

            // On page 0 the table's top edge is 230 - 40 = 190; on any later page it is 50 - 10 =
            // 40.
            int yAxisChar = 50;
            int yAxisStart = 0;
            if (pageIndex == 0) {
                yAxisChar = 230;
                yAxisStart = yAxisChar - 40;
            } else {
                yAxisStart = yAxisChar - 10;
            }

            //******** Draw Line Row Wise
            g.setFont(new Font("Arial", Font.PLAIN, 8));
            // Fixes the table's bottom at 320, with a separator at 300 above the total line drawn
            // at 312.
            yAxisChar = 320;
            if (pageIndex == 0) {
                g.setColor(Color.GRAY);
                g.drawLine(170, 220, 420, 220);
            }
            g.setColor(Color.GRAY);
            g.drawLine(170, yAxisStart, 420, yAxisStart);
            g.drawLine(170, yAxisChar - 20, 420, yAxisChar - 20);
            g.drawLine(170, yAxisChar, 420, yAxisChar);

            // Vertical lines at x 170, 200, 360 and 420 form the serial number, description and
            // amount columns.
            g.drawLine(170, yAxisStart, 170, yAxisChar);
            g.drawLine(200, yAxisStart, 200, yAxisChar);

            g.drawLine(360, yAxisStart, 360, yAxisChar);
            g.drawLine(420, yAxisStart, 420, yAxisChar);

            font = new Font("Arial", Font.PLAIN, 7);
            fm = g.getFontMetrics(font);
            g.setColor(Color.BLACK);
            g.setFont(font);

            String str1 = "";
            String str2 = "";
            numberToWord w = new numberToWord();

            // Splits the amount at the decimal point, so "1250.50" gives 1250 rupees and 50 paise,
            // while "1250" has no fraction and prints rupees only.
            String[] amtParts = DepositAmount.split("\\.");
            int rupees = Integer.parseInt(amtParts[0]);
            str1 = w.convert(rupees);
            str1 = str1 + " Rupees ";
            // Amounts without a decimal part have no paise
            int paise = amtParts.length > 1 ? Integer.parseInt(amtParts[1]) : 0;
            // Zero paise adds nothing, so the words end in "Rupees  Only".
            if (paise != 0) {
                str2 += " and ";
                str2 += w.convert(paise);
                str2 += " Paise";
            }
            String line3 = ("Amount in words : " + str1 + str2 + " Only");

            // yAxis stays at 0 here, so the words, signature and seal lines land at y 330, 350 and
            // 390.
            InfineLib_2.drawString(g, line3, 170, yAxis + 330, 550);

            g.setFont(new Font("Arial", Font.PLAIN, 8));
            String line4 = "Received By ";
            InfineLib_2.drawString(g, line4, 200, yAxis + 350, 550);

            g.setFont(new Font("Arial", Font.BOLD, 8));
            g.setColor(Color.BLACK);
            // The width is measured with the 7-point font set above, so a longer company name
            // moves the signature text further left of x = 400.
            int intCompName = fm.stringWidth("FOR " + ComName.toUpperCase());
            g.drawString("FOR SECRETARY", 400 - intCompName, yAxis + 350);

            g.setFont(new Font("Arial", Font.PLAIN, 8));


            g.drawString("(With Status & Seal)", 400 - intCompName, yAxis + 390);

        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, ex.getMessage());
        }

    }

    /**
     * Draws a company sign-off using the font and fm fields that print sets, so it depends on
     * print having run; a null company name throws and is reported in a dialog.
     */
    private void footer(Graphics g, PageFormat pf) {
        try {
            g.setFont(new Font("Arial", Font.BOLD, 10));

            g.setFont(font);
            g.setColor(Color.BLACK);
            int intCompName = fm.stringWidth("For " + ComName.toUpperCase());
            g.drawString("For " + ComName.toUpperCase(), 50, yAxis + 50);

            g.setColor(Color.black);
            g.setFont(new Font("Serif", Font.BOLD, 10));
            g.drawString("FOR SECRETARY", 200, 235);

            g.setFont(new Font("Arial", Font.PLAIN, 10));

            g.drawString("(with Status & Seal)", 540 - intCompName, yAxis + 167);

        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, ex.getMessage());
        }
    }

    /**
     * Picks the key and SQL before the dialog, so print can run only after this setup. A non-empty
     * Global_2.ReceiptNo takes priority over the registration or deposit number.
     */
    public void Autoprint() {

        PrinterJob job = PrinterJob.getPrinterJob();

        // Build the receipt query for either a registration or a deposit print
        if (isRegistration) {
            String regNo = (Global_2.ReceiptNo != null && !Global_2.ReceiptNo.isEmpty()) ? Global_2.ReceiptNo : Global_2.CustRegNo;
            receiptKey = regNo;
            Global_2.print_MF_Receipt = "SELECT SB_RegNo, SB_RegDate, CustomerName, CustCode, SchemeCode, SchemeName, SB_Amt, RegCode "
                    + "FROM vw_SB_Registration "
                    + "WHERE SB_RegNo = ? AND CompanyId = ?";
        } else {
            String depNo = (Global_2.ReceiptNo != null && !Global_2.ReceiptNo.isEmpty()) ? Global_2.ReceiptNo : Global_2.DepositNo;
            receiptKey = depNo;
            Global_2.print_MF_Receipt = "SELECT DepositId, DepositNo, DepositDate, Cust_RegNo, RegCode, "
                    + "SchemeCode, SchemeName, CustomerName, CustCode, DepositAmt, BalAmt, Amount "
                    + "FROM vw_SB_Deposit_Report "
                    + "WHERE DepositNo = ? AND CompanyId = ?";
        }

        // The company id is written directly into the header SQL text, and print runs that text on
        // the DbConn statement.
        Global_2.print_head = "select ComName,Add1,Add2,Add3,Pincode,Email,PhOff,Mobile,PhRes,Website,GSTIN,DLNo,CSTNo,FSSAINo,LogoPath,S.SName,S.SCode from company C left join State S ON S.StateId=C.StateId where CompanyId='" + Global_2.COM_ID + "'";
        job.setPrintable(this);
        // print is called only if the user confirms the dialog; cancelling prints nothing.
        boolean ok = job.printDialog();
        if (ok) {
            try {
                // The job keeps calling print with rising page indexes until it returns
                // NO_SUCH_PAGE.
                job.print();

            } catch (PrinterException ex) {
                JOptionPane.showMessageDialog(null, ex.getMessage());
            }
        }
    }

    /**
     * Sets sample globals and runs a deposit print; turning off swing.boldMetal gives the Metal
     * dialogs plain fonts.
     */
    public static void main(String[] args) {
        UIManager.put("swing.boldMetal", Boolean.FALSE);
        Global_2.DepositNo = "2";
        Global_2.MF_RegId = "1";
        Global_2.Logopath = "G:\\CompanyLogo\\OraneLogo.jpg";
        SB_Deposit_Rcpt_A6 receipt = new SB_Deposit_Rcpt_A6();
        receipt.Autoprint();
    }

}
