/*
 * Prints an FD closure receipt through the Java printing API. Autoprint stores the receipt and
 * company queries in Global_2 statics, registers this object as the Printable and shows the print
 * dialog. The printing system then calls print, which runs those queries, fills the receipt,
 * customer and company fields, and works out page breaks once. On page 0 it hands drawing to
 * header, which lays out the logo, company block, receipt details, a one-row amount table, the
 * amount in words and the signature lines. Autoprint must run first, because print reads the query
 * strings it sets.
 */
package IxdaTro;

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
import java.sql.Statement;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;

import javax.print.PrintService;
import javax.swing.ImageIcon;
import javax.swing.JOptionPane;
import javax.swing.UIManager;

public class FD_ClosureReceipt_A6 implements Printable {

    SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
    SimpleDateFormat sdf2 = new SimpleDateFormat("dd-MM-yyyy"); 
    DecimalFormat df = new DecimalFormat("########0.00");

    /**
     * Shared connection; print, initTextLines and header each close it and replace it with a new
     * DbConn, so the object it refers to changes during a print job.
     */
    DbConn con;
    private PrintService printService[];

    private String text;
    int pageIndex;
    /**
     * Stays null until the first print call fills it; its length sets the highest page index that
     * print reports as existing.
     */
    int pageBreaks[];
    /**
     * Only its length is read; initTextLines sizes it to the receipt query's row count and leaves
     * every entry null.
     */
    String textLines[];
    int rowCount = 0;

    String ComName, Add1, Add2, Add3, Pincode, Email, PhOff, Mobile, Website, GSTIN, FSSAINo, DLNo, CSTNo, State, StateCode;
    String CustomerName = "", custAddress1 = "", custAddress2 = "", custPinCode = "", custMobile = "", custtelOffice = "", custGSTIN = "", custDLNo = "", custCSTNo = "", custState = "", custStateCode = "";

    String MF_Name = "", C_RegId, GroupUnder, C_RegDate, C_FirstName, C_MiddleName, C_LastName, DOB, age, Gender, MaritalStatus, C_Address;

    String MF_ReceiptId, ReceiptNo, WithdrawNo, CustRegNo, ReceiptDate, SchemeName, CustomerCode, PaymentMode, BalAmt, Balance, MF_RegId, Userid, EditUserId, EditFlag, CompanyId, FinYearID, CurrentDate, Narration, MF_InstlmntNo, MF_RegCode, C_Code, MF_NO, NetAmount, CustomerId, PaymentAmt, MFId;

    String DelCustomerName = "", DelcustAddress1 = "", DelcustAddress2 = "", DelcustPinCode = "", DelcustMobile = "", DelcusttelOffice = "", DelcustGSTIN = "", DelcustDLNo = "", DelcustCSTNo = "", DelcustState = "", DelcustStateCode = "";


    String BranchName, BAdd1, BAdd2, BAdd3, BPincode, BPhOff, BMobile, BGSTIN, BEmail;
    String BankName = "", Branch = "", AcNo = "", IFSC = "";



    float disc_total = 0f, disc = 0f, qty_total = 0F;
    float total_total = 0f, total = 0f, sgst_total = 0f, sgst = 0f, Igst = 0f, Igst_total = 0f, cgst_total = 0f, cgst = 0f, gross_total = 0f, gross = 0f, MRP_total = 0f, MRP = 0f, MRP_GTotal = 0F, SaleRate_total = 0f, SaleRate = 0f;
    float TaxableValue_total = 0f, TaxableValue = 0f, Taxable0Value = 0f, Taxable5Value = 0f, Taxable12Value = 0f, Taxable18Value = 0f, Taxable28Value = 0f, GST0 = 0f, GST5 = 0f, GST12 = 0f, GST18 = 0f, GST28 = 0f;

    /**
     * Vertical offset added to the amount-in-words, signature and footer y positions; it starts at
     * 0.
     */
    int x = 0, yAxis = 0;
    int pageStart = 0, pageEnd = 0, numLines = 0;

    Font font;
    FontMetrics fm;
    Graphics2D g2d;

    public FD_ClosureReceipt_A6() {
        // The connection settings are copied into the InfineLib_2 statics before the DbConn is
        // created, so the connection is built only after they are in place.
        InfineLib_2.DatabaseName = Global_2.DatabaseName;
        InfineLib_2.localhost = Global_2.localhost;
        InfineLib_2.DUName = Global_2.UName;
        InfineLib_2.DPwd = Global_2.UPwd;
        con = new DbConn();
        // Loads the thank-you text into Global_2 using the connection just opened.
        privilege();

        printService = PrinterJob.lookupPrintServices();

    }

    /**
     * Printable callback that the printing system calls with rising page indexes, possibly more
     * than once for the same page. Every call runs the queries again and refills the fields before
     * it decides whether the page exists.
     */
    @Override
    public int print(Graphics g, PageFormat pf, int pIndex) throws PrinterException {
        pageIndex = pIndex;
        font = new Font("Arial", Font.PLAIN, 10);
        fm = g.getFontMetrics(font);

        int lineHeight = fm.getHeight();

        try {
            System.out.println("print_MF_Receipt " + Global_2.print_MF_Receipt);
            // Only the first row is read; null columns become empty strings, except ReceiptDate,
            // ReceiptNo and Balance, which stay null when their columns are null.
            ResultSet rs_MF_Receipt = con.stmt.executeQuery(Global_2.print_MF_Receipt);
            if (rs_MF_Receipt.next()) {

                ReceiptDate = rs_MF_Receipt.getString("ReceiptDate");
                System.out.println("ReceiptDate= " + ReceiptDate);
                ReceiptNo = rs_MF_Receipt.getString("ReceiptNo");
                WithdrawNo = rs_MF_Receipt.getString("WithdrawNo") != null ? rs_MF_Receipt.getString("WithdrawNo") : "";
                CustRegNo = rs_MF_Receipt.getString("CustRegNo") != null ? rs_MF_Receipt.getString("CustRegNo") : "";
                // RegCode is kept in an InfineLib_2 static, and header reads it from there.
                InfineLib_2.RegCode = rs_MF_Receipt.getString("RegCode") != null ? rs_MF_Receipt.getString("RegCode") : "";
                SchemeName = rs_MF_Receipt.getString("SchemeName") != null ? rs_MF_Receipt.getString("SchemeName") : "";
                CustomerName = rs_MF_Receipt.getString("CustName") != null ? rs_MF_Receipt.getString("CustName") : "";
                CustomerCode = rs_MF_Receipt.getString("CustCode") != null ? rs_MF_Receipt.getString("CustCode") : "";
                // Balance stays text because header splits it at the decimal point, for example
                // "1500.50" into 1500 and 50. A value with no point makes that split fail, and
                // header's catch shows the message.
                Balance = rs_MF_Receipt.getString("Balance");
            }

            System.out.println("Global.print_head " + Global_2.print_head);
            // Only the first company row is used; LogoPath goes into Global_2.Logopath, which
            // header passes to ImageIcon.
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
                StateCode = "Code : " + rs_Header.getString("SCode");

            }

            // Matches the customer by C_Code cast to text against the receipt's CustCode, which is
            // bound as a parameter. A found row replaces the receipt's CustName with first, middle
            // and last names joined by commas, so missing middle and last names give a value such
            // as "A,,".
            String CustomerSql = "select C.C_Code, C.C_RegDate, C.C_FirstName + ',' + ISNULL(C.C_MiddleName, '') + ',' + ISNULL(C.C_LastName, '') as CustomerName, ISNULL(C.C_Address, '') as C_Address from C_Customer C where CAST(C.C_Code AS VARCHAR(50)) = ?";
            System.out.println("CustomerSql= " + CustomerSql);
            PreparedStatement ps_C_Customer = con.connection.prepareStatement(CustomerSql);
            ps_C_Customer.setString(1, CustomerCode);
            ResultSet rs_C_Customer = ps_C_Customer.executeQuery();
            if (rs_C_Customer.next()) {
                CustomerName = rs_C_Customer.getString("CustomerName");
                custAddress1 = rs_C_Customer.getString("C_Address");

            }

            // A scroll-insensitive, read-only statement lets last() report the row count and
            // beforeFirst() rewind before the rows are copied.
            con.connection.close();
            con = new DbConn();
            Statement stmt = con.connection.createStatement(
                    java.sql.ResultSet.TYPE_SCROLL_INSENSITIVE,
                    java.sql.ResultSet.CONCUR_READ_ONLY);
            ResultSet rslt = stmt.executeQuery(Global_2.print_MF_Receipt);
            int rowSize = 0;
            rslt.last();
            rowSize = rslt.getRow();
            rslt.beforeFirst();

            System.out.println("rowSize " + rowSize);

            ResultSetMetaData rsmd = rslt.getMetaData();
            int columnSize = rsmd.getColumnCount();

            String[][] arr = new String[rowSize][columnSize];
            // Copies every row into arr as strings, one column per cell; the i < rowSize check
            // keeps the copy inside the array.
            for (int i = 0; rslt.next() && i < rowSize; i++) {
                for (int j = 0; j < columnSize; j++) {
                    arr[i][j] = rslt.getString(j + 1);
                }
            }

            // Page breaks are worked out only on the first call of a job; later calls reuse them.
            if (pageBreaks == null) {
                initTextLines(g);
                // A receipt query with no rows ends the job before any page is drawn.
                if (textLines.length == 0) {
                    return NO_SUCH_PAGE;
                }
                rowCount = 1;
                System.out.println("textLines.length - " + textLines.length);
                System.out.println(" pf.getImageableHeight() = " + pf.getImageableHeight() + " lineHeight " + lineHeight);
                // linesPerPage ends as 1 on both branches, so numBreaks is rows minus 1. For
                // example, 3 rows give pageBreaks {1, 2}, and page indexes 0 to 2 are reported as
                // existing.
                int linesPerPage = 1;
                if ((rowSize > 1) && rowSize < 1) {
                    linesPerPage = 1;
                } else {
                    linesPerPage = 1;
                }
                System.out.println(" linesPerPage " + linesPerPage);

                int numBreaks = 0;
                numBreaks = (textLines.length - 1) / linesPerPage;
                System.out.println(" numBreaks = " + numBreaks);
                pageBreaks = new int[numBreaks];
                for (int b = 0; b < numBreaks; b++) {
                    pageBreaks[b] = (b + 1) * linesPerPage;
                }
            }
            // An index above the number of breaks ends the job; otherwise the page is reported as
            // existing.
            if (pageIndex > pageBreaks.length) {
                return NO_SUCH_PAGE;
            }
            // Only page 0 is drawn; higher indexes that pass the check above are reported as
            // existing with nothing drawn on them.
            if (pageIndex == 0) {
                header(g, pf);

            }
        } catch (Exception ex) {
            // Any failure in queries or drawing shows its message and ends the job.
            JOptionPane.showMessageDialog(null, ex.getMessage());
            return NO_SUCH_PAGE;
        }
        return PAGE_EXISTS;
    }

    /**
     * Runs its query only while textLines is null. If the query fails, textLines stays null, and
     * print's textLines.length then throws, which print's catch handles.
     */
    private void initTextLines(Graphics g) {
        try {
            if (textLines == null) {
                System.out.println("print_MF_Receipt " + Global_2.print_MF_Receipt);
                con.connection.close();
                con = new DbConn();
                Statement stmt = con.connection.createStatement(
                        java.sql.ResultSet.TYPE_SCROLL_INSENSITIVE,
                        java.sql.ResultSet.CONCUR_READ_ONLY);
                ResultSet rslt = stmt.executeQuery(Global_2.print_MF_Receipt);
                int rowSize = 0;
                rslt.last();
                rowSize = rslt.getRow();
                rslt.beforeFirst();

                // This local numLines hides the field of the same name, which keeps its value.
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
     * Reads Thankyou from every privilege row, so the last row's value wins; with no rows,
     * Global_2.ThankYou keeps its earlier value.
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
     * Draws the whole receipt at fixed coordinates from the fields that print filled, then runs
     * the receipt query again to draw the table borders and the amount in words. Any exception
     * stops the drawing at that point and shows its message.
     */
    public void header(Graphics g, PageFormat pf) {

        try {
            System.out.println("Global.Logopath=" + Global_2.Logopath);
            ImageIcon imgicon = new ImageIcon(Global_2.Logopath);
            Image img = imgicon.getImage();
            img.getScaledInstance(10, 40, 10);
            img.getScaledInstance(20, 20, Image.SCALE_AREA_AVERAGING);
            // The logo is drawn at 20 by 20 at (190, 20) through drawImage's width and height
            // arguments.
            g.drawImage(img, 190, 20, 20, 20, null);

            g.setFont(new Font("Arial", Font.BOLD, 15));
            InfineLib_2.drawCenteredString(ComName, 600, 70, g);
            g.setFont(new Font("Arial", Font.PLAIN, 8));
            InfineLib_2.drawCenteredString(Add1 + ", " + Add2 + ", " + Pincode, 600, 85, g);
            InfineLib_2.drawCenteredString(State + " - " + StateCode + " " + Email, 590, 96, g);
            InfineLib_2.drawCenteredString(PhOff + ", " + Mobile, 570, 107, g);

            g.setFont(new Font("Arial", Font.BOLD, 6));
            g.setFont(new Font("Arial", Font.BOLD, 10));

            Global_2.FormName = "FD CLOSURE RECEIPT";
            InfineLib_2.drawCenteredString(Global_2.FormName.toUpperCase(), 600, 200, g);
            g.drawString("Receipt No: " + ReceiptNo, 170, 120);
            g.drawString("Date: " + ReceiptDate, 320, 120);

            g.setFont(new Font("Sans Arial", Font.PLAIN, 10));

            g.drawString("Name, ", 170, 138);
            g.setFont(new Font("Arial", Font.PLAIN, 9));
            g.drawString(CustomerName, 170, 150);
            g.drawString("Cust RegNo: " + CustRegNo, 320, 150);
            g.drawString("Scheme Name: " + SchemeName, 320, 162);
            g.setFont(new Font("Arial", Font.PLAIN, 10));
            g.drawString(custAddress1, 170, 162);

            g.setFont(new Font("Arial", Font.BOLD, 10));
            g.drawString("Withdraw No: " + WithdrawNo, 320, 138);
            g.drawString("RegCode: " + InfineLib_2.RegCode, 170, 180);

            // An empty GSTIN or "0" leaves out the GSTIN label and prints only the state and state
            // code.
            if (custGSTIN.isEmpty() || custGSTIN.equalsIgnoreCase("0")) {
                g.setFont(new Font("Arial", Font.PLAIN, 8));
                g.drawString(custState + "  " + custStateCode, 170, 240);
            } else {
                g.setFont(new Font("Arial", Font.PLAIN, 8));
                g.drawString("GSTIN :" + custGSTIN + " " + custState + "  " + custStateCode, 170, 240);
            }

            g.setFont(new Font("Arial", Font.PLAIN, 10));

            g.setFont(new Font("Arial", Font.PLAIN, 9));
            g.drawString("SL", 175, 205);
            g.drawString("N0", 175, 215);
            g.drawString("Description", 210, 210);
            g.drawString("1", 175, 235);
            g.drawString("Excess Interest Recovery", 208, 235);
            g.drawString("Amount", 365, 210);
            FontMetrics fmRow = g.getFontMetrics();
            // Right-aligns the amount at x 415 by subtracting its width in the current 9-point
            // font; a width of 30 starts the text at 385. The same width places the total below.
            int balanceWidth = fmRow.stringWidth(Balance);
            g.drawString(Balance, 415 - balanceWidth, 235);

            g.setFont(new Font("Arial", Font.BOLD, 9));
            g.drawString("Total Amount Received", 210, 312);
            g.drawString(Balance, 415 - balanceWidth, 312);

            // These locals hide the font and fm fields, so the reassignments further down change
            // only the locals.
            Font font = new Font("Arial", Font.PLAIN, 8);
            FontMetrics fm = g.getFontMetrics(font);

            System.out.println("print_MF_Receipt " + Global_2.print_MF_Receipt);
            con.connection.close();
            con = new DbConn();
            Statement stmt = con.connection.createStatement(
                    java.sql.ResultSet.TYPE_SCROLL_INSENSITIVE,
                    java.sql.ResultSet.CONCUR_READ_ONLY);
            ResultSet rslt = stmt.executeQuery(Global_2.print_MF_Receipt);
            int rowSize = 0;
            rslt.last();
            rowSize = rslt.getRow();
            rslt.beforeFirst();

            ResultSetMetaData rsmd = rslt.getMetaData();
            int columnSize = rsmd.getColumnCount();

            String[][] arr = new String[rowSize][columnSize];
            for (int i = 0; rslt.next() && i < rowSize; i++) {
                for (int j = 0; j < columnSize; j++) {
                    arr[i][j] = rslt.getString(j + 1);
                }
            }

            int yAxisChar = 50;
            int yAxisStart = 0;
            // Page 0 sets the table's top border at 230 minus 40, which is 190; any other page
            // would set it at 50 minus 10, which is 40.
            if (pageIndex == 0) {
                yAxisChar = 230;
                yAxisStart = yAxisChar - 40;
            } else {
                yAxisStart = yAxisChar - 10;
            }

            g.setFont(new Font("Arial", Font.PLAIN, 8));
            // 320 is the table's bottom border. The rule at 300 marks off the total row, and the
            // vertical lines at x 170, 200, 360 and 420 form the SL, Description and Amount
            // columns.
            yAxisChar = 320;
            if (pageIndex == 0) {
                g.setColor(Color.GRAY);
                g.drawLine(170, 220, 420, 220);
            }
            g.setColor(Color.GRAY);
            g.drawLine(170, yAxisStart, 420, yAxisStart);
            g.drawLine(170, yAxisChar - 20, 420, yAxisChar - 20);
            g.drawLine(170, yAxisChar, 420, yAxisChar);
            g.drawLine(170, yAxisStart, 170, yAxisChar);
            g.drawLine(200, yAxisStart, 200, yAxisChar);
            g.drawLine(360, yAxisStart, 360, yAxisChar);
            g.drawLine(420, yAxisStart, 420, yAxisChar);

            font = new Font("Arial", Font.PLAIN, 7);
            fm = g.getFontMetrics(font);
            g.setColor(Color.BLACK);
            g.setFont(font);
            String str1, str2 = "";
            numberToWord w = new numberToWord();
            // "1500.50" gives convert(1500) plus " Rupees ", then " and " plus convert(50) plus "
            // Paise"; zero paise leaves out the paise clause. Non-numeric parts throw
            // NumberFormatException, which this method's catch handles.
            int rupees = Integer.parseInt(Balance.split("\\.")[0]);
            str1 = w.convert(rupees);
            str1 = str1 + " Rupees ";

            int paise = Integer.parseInt(Balance.split("\\.")[1]);
            if (paise != 0) {
                str2 = str2 + " and";
                str2 = str2 + " " + w.convert(paise);
                str2 = str2 + " Paise";
            }

            String line3 = "Amount in words : " + str1 + str2 + " Only";
            InfineLib_2.drawString(g, line3, 170, yAxis + 330, 550);
            g.setFont(new Font("Arial", Font.PLAIN, 8));
            String line4 = "Received By ";
            InfineLib_2.drawString(g, line4, 200, yAxis + 350, 550);
            g.setFont(new Font("Arial", Font.BOLD, 8));

            g.setColor(Color.BLACK);
            // The width of "FOR " plus the company name in the 7-point font shifts the signature
            // text left, so a width of 100 puts "FOR SECRETARY" at x 300. A null ComName throws
            // here and is caught below.
            int intCompName = fm.stringWidth("FOR " + ComName.toUpperCase());
            g.drawString("FOR SECRETARY", 400 - intCompName, yAxis + 350);

            g.setFont(new Font("Arial", Font.PLAIN, 8));
            g.drawString("(With Status & Seal)", 400 - intCompName, yAxis + 390);

        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, ex.getMessage());
        }

    }

    /**
     * Reads the font and fm fields that print sets. Before any print call they are null, and the
     * exception this causes is caught and shown.
     */
    private void footer(Graphics g, PageFormat pf) {
        try {
            g.setFont(new Font("Arial", Font.BOLD, 10));

            g.setFont(font);
            g.setColor(Color.BLACK);
            int intCompName = fm.stringWidth("For " + ComName.toUpperCase());
            g.drawString("For " + ComName.toUpperCase(), 50, yAxis + 50);

            g.setColor(Color.black);
            g.setFont(new Font(Font.SERIF, Font.BOLD, 10));
            g.drawString("FOR SECRETARY", 200, 235);

            g.setFont(new Font("Arial", Font.PLAIN, 10));
            g.drawString("(with Status & Seal)", 540 - intCompName, yAxis + 167);
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, ex.getMessage());
        }

    }

    // Doubles single quotes so the value can sit inside a quoted SQL literal.
    private static String sqlLiteral(String value) {
        // Null comes back as null, and concatenation in Autoprint turns it into the text null
        // inside the quotes.
        return value == null ? null : value.replace("'", "''");
    }

    /**
     * The query strings are built before setPrintable and the dialog because print reads them from
     * Global_2 on every call. Cancelling the dialog prints nothing, and a PrinterException is
     * shown in a dialog.
     */
    public void Autoprint() {
        PrinterJob job = PrinterJob.getPrinterJob();

        // Selects by receipt number and company; every matching row counts toward the row total
        // that print uses for page breaks.
        Global_2.print_MF_Receipt = "SELECT ReceiptNo, WithdrawNo, ReceiptDate, CustRegNo, RegCode, SchemeName, CustName, CustCode, Balance FROM FD_ClosureReceipt WHERE ReceiptNo = '" + sqlLiteral(Global_2.ReceiptNo) + "' AND CompanyId = '" + sqlLiteral(Global_2.COM_ID) + "'";
        // The left join still returns a company with no state row; SName is then null, and
        // StateCode becomes "Code : null".
        Global_2.print_head = "select ComName,Add1,Add2,Add3,Pincode,Email,PhOff,Mobile,PhRes,Website,GSTIN,DLNo,CSTNo,FSSAINo,LogoPath,S.SName,S.SCode from company C left join State S ON S.StateId=C.StateId where CompanyId='" + sqlLiteral(Global_2.COM_ID) + "'";

        job.setPrintable(this);

        boolean ok = job.printDialog();

        if (ok) {
            try {
                job.print();
            } catch (PrinterException ex) {
                JOptionPane.showMessageDialog(null, ex.getMessage());
            }
        }
    }

    /**
     * Sets sample global values and prints one receipt. The boldMetal setting makes Swing's Metal
     * look use plain rather than bold fonts in the dialogs.
     */
    public static void main(String[] args) {

        UIManager.put("swing.boldMetal", Boolean.FALSE);
        Global_2.ReceiptNo = "5";
        Global_2.MF_RegId = "1";
        Global_2.Logopath = "G:\\CompanyLogo\\OraneLogo.jpg";
        FD_ClosureReceipt_A6 receipt = new FD_ClosureReceipt_A6();
        receipt.Autoprint();

    }
}
