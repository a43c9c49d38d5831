/*
 * Prints one payment receipt for an MF registration instalment through the Java printing API,
 * drawing it directly onto the page graphics. Autoprint puts the receipt and company queries into
 * Global_2, shows the print dialog and hands this object to a PrinterJob, which then calls print
 * once or more per page index. Each print call reads the receipt row, the company header, the
 * customer and the MF type into instance fields, sizes the page count from the receipt rows, and
 * on page 0 calls header to draw everything. The query keys (receipt number, registration id,
 * company id and financial year) come from static Global_2 fields, and the DbConn in con is closed
 * and replaced several times during one print call.
 */
package MF;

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
 * A PrinterJob drives this class through print, passing page indexes starting at 0. The fields
 * below carry the values fetched in print over to header and footer, so header only shows correct
 * data after print has filled them.
 */
public class MF_Receipt_A6_Potrait implements Printable {

    SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
    SimpleDateFormat sdf2 = new SimpleDateFormat("dd-MM-yyyy");
    DecimalFormat df = new DecimalFormat("########0.00");
    /**
     * Replaced by a fresh DbConn before each scroll-insensitive query; receiptStatement always
     * prepares on whichever connection is held here at that moment.
     */
    DbConn con;
    private PrintService[] printService;
    private String text;
    int pageIndex;
    /**
     * Stays null until the first print call fills it, so the page count is worked out once per
     * instance and kept for every later page index.
     */
    int[] pageBreaks;
    /**
     * Only the length of this array is read; it equals the number of receipt rows and decides how
     * many pages the job prints.
     */
    String[] textLines;
    int rowCount = 0;
    String ComName, Add1, Add2, Add3, Pincode, Email, PhOff, Mobile, Website, GSTIN, FSSAINo, DLNo, CSTNo, State, StateCode;
    String CustomerName = "", custAddress1 = "", custAddress2 = "", custPinCode = "",
            custMobile = "", custtelOffice = "", custGSTIN = "", custDLNo = "", custCSTNo = "",
            custState = "", custStateCode = "", MF_Name = "", C_RegId, GroupUnder, C_RegDate,
            C_FirstName, C_MiddleName, C_LastName, DOB, age, Gender, MaritalStatus, C_Address;
    String MF_ReceiptId, ReceiptNo, ReceiptDate, PaymentMode, Balance, MF_RegId, Userid, EditUserId, EditFlag, CompanyId, FinYearID, CurrentDate, Narration,
            MF_InstlmntNo, MF_RegCode, C_Code, MF_NO, NetAmount, CustomerId, PaymentAmt, MFId;
    String DelCustomerName = "", DelcustAddress1 = "", DelcustAddress2 = "", DelcustPinCode = "",
            DelcustMobile = "", DelcusttelOffice = "", DelcustGSTIN = "", DelcustDLNo = "", DelcustCSTNo = "",
            DelcustState = "", DelcustStateCode = "";
    String BranchName, BAdd1, BAdd2, BAdd3, BPincode, BPhOff, BMobile, BGSTIN, BEmail;
    String BankName = "", Branch = "", AcNo = "", IFSC = "";

    float disc_total = 0, disc = 0, qty_total = 0, total_total = 0, total = 0;
    float sgst_total = 0, sgst = 0, Igst = 0, Igst_total = 0;
    float cgst_total = 0, cgst = 0, gross_total = 0, gross = 0, MRP_total = 0, MRP = 0, MRP_GTotal = 0;
    float SaleRate_total = 0, SaleRate = 0, TaxableValue_total = 0, TaxableValue = 0,
            Taxable0Value = 0, Taxable5Value = 0, Taxable12Value = 0, Taxable18Value = 0, Taxable28Value = 0,
            GST0 = 0, GST5 = 0, GST12 = 0, GST18 = 0, GST28 = 0;
    /**
     * yAxis is never assigned in this class, so it stays 0 and the offsets added to it in header
     * and footer are absolute y positions.
     */
    int x = 0, yAxis = 0, pageStart = 0, pageEnd = 0, numLines = 0;
    Font font;
    FontMetrics fm;
    Graphics2D g2d;

    /**
     * The Global_2 database settings are copied into InfineLib_2 before the DbConn is created.
     * privilege then runs on that connection, and the available print services are looked up last.
     */
    public MF_Receipt_A6_Potrait() {

        InfineLib_2.DatabaseName = Global_2.DatabaseName;
        InfineLib_2.localhost = Global_2.localhost;
        InfineLib_2.DUName = Global_2.UName;
        InfineLib_2.DPwd = Global_2.UPwd;
        con = new DbConn();
        privilege();
        printService = PrinterJob.lookupPrintServices();

    }

    /**
     * Returns PAGE_EXISTS for indexes 0 up to pageBreaks.length and NO_SUCH_PAGE beyond that. It
     * also returns NO_SUCH_PAGE when there are no receipt rows or any step throws. Every call
     * re-runs all of the queries below.
     */
    @Override
    public int print(Graphics g, PageFormat pf, int pIndex) throws PrinterException {
        pageIndex = pIndex;
        font = new Font("Arial", Font.PLAIN, 10);
        fm = g.getFontMetrics(font);
        int lineHeight = fm.getHeight();

        //*********************Retrieve receipt data
        try {
            System.out.println("print_MF_Receipt " + Global_2.print_MF_Receipt);
            // A forward-only cursor is enough here because only the first matching row is read;
            // the values from any further rows are ignored.
            ResultSet rs_MF_Receipt = receiptStatement(ResultSet.TYPE_FORWARD_ONLY).executeQuery();
            if (rs_MF_Receipt.next()) {
                ReceiptDate = rs_MF_Receipt.getString("ReceiptDate");
                System.out.println("ReceiptDate= " + ReceiptDate);
                ReceiptNo = rs_MF_Receipt.getString("ReceiptNo");
                MF_InstlmntNo = rs_MF_Receipt.getString("MF_InstlmntNo");
                MF_RegCode = rs_MF_Receipt.getString("MF_RegCode");
                C_RegId = rs_MF_Receipt.getString("C_RegId");
                PaymentAmt = rs_MF_Receipt.getString("PaymentAmt");
                MFId = rs_MF_Receipt.getString("MFId");

            }
            System.out.println("Global.print_head " + Global_2.print_head);
            // The company query is bound to COM_ID. Its LogoPath result overwrites
            // Global_2.Logopath, and header later loads the logo from that path.
            PreparedStatement ps_Header = con.connection.prepareStatement(Global_2.print_head);
            ps_Header.setString(1, String.valueOf(Global_2.COM_ID));
            ResultSet rs_Header = ps_Header.executeQuery();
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
                // The "Code : " prefix is stored with the value, so header prints the state code
                // without adding its own label.
                StateCode = "Code : " + rs_Header.getString("SCode");
            }

            // The name is built as first, middle and last joined by commas, with ISNULL turning a
            // missing middle or last name into an empty string. For example, a customer with no
            // middle name comes out as "First,,Last".
            String CustomerSql = "select C.C_Code,C.C_RegDate,C.C_FirstName+','+ISNULL(C.C_MiddleName, '')+','+ISNULL(C.C_LastName, '') as CustomerName,ISNULL(C.C_Address, '') as C_Address "
                    + " from C_Customer C "
                    + "   where C.C_RegId=?";
            System.out.println("CustomerSql= " + CustomerSql);
            PreparedStatement ps_C_Customer = con.connection.prepareStatement(CustomerSql);
            ps_C_Customer.setString(1, C_RegId);
            ResultSet rs_C_Customer = ps_C_Customer.executeQuery();
            if (rs_C_Customer.next()) {

                CustomerName = rs_C_Customer.getString("CustomerName");
                custAddress1 = rs_C_Customer.getString("C_Address");

            }

            String MF_NameSql = "select MFId,MF_No,MF_Code,MF_Name from MF_Types MFT "
                    + " where MFId=?";
            System.out.println("MF_NameSql= " + MF_NameSql);
            PreparedStatement ps_MF_Name = con.connection.prepareStatement(MF_NameSql);
            // MFId comes from the receipt row read above, so this lookup finds nothing if that
            // query returned no rows. In that case MF_Name keeps its earlier value.
            ps_MF_Name.setString(1, MFId);
            ResultSet rs_MF_Name = ps_MF_Name.executeQuery();
            if (rs_MF_Name.next()) {
                MF_Name = rs_MF_Name.getString("MF_Name");
            }

            // The current connection is closed and a new DbConn is created before the scrollable
            // query. receiptStatement reads con when it is called, so it binds to the new
            // connection.
            con.connection.close();
            con = new DbConn();
            PreparedStatement stmt = receiptStatement(ResultSet.TYPE_SCROLL_INSENSITIVE);
            ResultSet rslt = stmt.executeQuery();
            int rowSize = 0;
            // Moving to the last row and reading its number gives the row count, for example 3 for
            // three rows. beforeFirst then rewinds the cursor so the copy loop can start from the
            // first row.
            rslt.last();
            rowSize = rslt.getRow();
            rslt.beforeFirst();
            System.out.println("rowSize " + rowSize);

            ResultSetMetaData rsmd = rslt.getMetaData();
            int columnSize = rsmd.getColumnCount();
            String arr[][] = new String[rowSize][columnSize];
            // The loop stops at the end of the results or after rowSize rows, whichever comes
            // first. Column j + 1 is used because JDBC columns are numbered from 1.
            for (int i = 0; rslt.next() && i < rowSize; i++) {
                for (int j = 0; j < columnSize; j++) {
                    arr[i][j] = rslt.getString(j + 1);

                }

            }
            // Get the text lines to print
            if (pageBreaks == null) {
                // Sizes textLines to the receipt row count. If it throws, it shows the message and
                // leaves textLines null; the length check below then throws, and the catch at the
                // end of print ends the job.
                initTextLines(g);
                if (textLines.length == 0) {
                    return NO_SUCH_PAGE;
                }
                // rowCount is set to 1 here and is not read anywhere else in this class.
                rowCount = 1;
                System.out.println("textLines.length - " + textLines.length);
                System.out.println(" pf.getImageableHeight() = " + pf.getImageableHeight() + " lineHeight " + lineHeight);

                // Both branches set linesPerPage to 1, so each receipt row counts as one page.
                int linesPerPage = 1;
                if (rowSize > 1 && rowSize < 1) {
                    linesPerPage = 1;
                } else {
                    linesPerPage = 1;
                }
                System.out.println(" linesPerPage " + linesPerPage);

                // Calculate number of page breaks
                int numBreaks = 0;
                // With one line per page, the number of breaks is one less than the number of
                // rows. For example, 3 rows give (3 - 1) / 1 = 2 breaks, stored as {1, 2}.
                numBreaks = (textLines.length - 1) / linesPerPage;
                System.out.println(" numBreaks = " + numBreaks);

                // Assign each page its page break
                pageBreaks = new int[numBreaks];
                for (int b = 0; b < numBreaks; b++) {
                    pageBreaks[b] = (b + 1) * linesPerPage;

                }

            }
            // With 2 breaks, page indexes 0, 1 and 2 exist and index 3 ends the job, so the page
            // count equals the number of rows.
            if (pageIndex > pageBreaks.length) {
                return NO_SUCH_PAGE;

            }
            // Only page 0 draws anything; later pages are returned as existing but left blank.
            if (pageIndex == 0) {
                header(g, pf);
            }

        } catch (Exception ex) {
            // Any failure while querying or drawing shows its message in a dialog and reports
            // NO_SUCH_PAGE, so the job stops at this page.
            JOptionPane.showMessageDialog(null, ex.getMessage());
            return NO_SUCH_PAGE;
        }
        return PAGE_EXISTS;
    }

    /**
     * The query runs only while textLines is still null, so the array is sized once and reused on
     * later calls.
     */
    private void initTextLines(Graphics g) {
        try {

            if (textLines == null) {
                System.out.println("print_MF_Receipt " + Global_2.print_MF_Receipt);
                con.connection.close();
                con = new DbConn();
                PreparedStatement stmt = receiptStatement(ResultSet.TYPE_SCROLL_INSENSITIVE);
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
     * Binds the four placeholders in the order the receipt query in Autoprint expects: ReceiptNo,
     * MF_RegId, Companyid, FinYearId. Global_2.print_MF_Receipt must hold that query before this
     * is called, or preparing the statement fails.
     */
    private PreparedStatement receiptStatement(int resultSetType) throws SQLException {
        PreparedStatement ps = this.con.connection.prepareStatement(Global_2.print_MF_Receipt, resultSetType, ResultSet.CONCUR_READ_ONLY);
        ps.setString(1, String.valueOf(Global_2.ReceiptNo));
        ps.setString(2, String.valueOf(Global_2.MF_RegId));
        ps.setString(3, String.valueOf(Global_2.COM_ID));
        ps.setString(4, String.valueOf(Global_2.FIN_ID));
        return ps;
    }

    /**
     * Every row of privilege is read and each one overwrites Global_2.ThankYou, so the last row
     * returned wins; with no rows the value is left unchanged.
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
     * Draws the whole receipt: the logo, the centred company block, receipt number and date, the
     * customer details, a single-line table with the MF name, instalment number and amount, the
     * amount in words and the signature lines. All values come from the fields filled by print.
     */
    public void header(Graphics g, PageFormat pf) {
        try {
            System.out.println("Global.Logopath=" + Global_2.Logopath);
            // The image is built from the path set by the company query. The drawImage call below
            // scales it into a 20 by 20 box.
            ImageIcon imgicon = new ImageIcon(Global_2.Logopath);
            Image img = imgicon.getImage();
            img.getScaledInstance(10,//width
                    40, //height
                    10);

            img.getScaledInstance(20,//width
                    20, //height
                    Image.SCALE_AREA_AVERAGING);
            // Draws the image at 20 by 20 with its top-left corner at (190, 20).
            g.drawImage(img, 190, 20, 20, 20, null);
            g.setFont(new Font("Arial", Font.BOLD, 15));
            InfineLib_2.drawCenteredString(ComName, 600, 70, g);
            g.setFont(new Font("Arial", Font.PLAIN, 8));
            InfineLib_2.drawCenteredString(Add1 + ", " + Add2 + ", " + Pincode, 600, 85, g);
            InfineLib_2.drawCenteredString(State + " - " + StateCode + " " + Email, 590, 96, g);
            InfineLib_2.drawCenteredString(PhOff + ", " + Mobile, 570, 107, g);

            g.setFont(new Font("Arial", Font.BOLD, 6));

            g.setFont(new Font("Arial", Font.BOLD, 10));

            Global_2.FormName = "MF RECEIPT";
            Global_2.FormName = "CASH";

            // Global_2.FormName was last set to "CASH", so that word is printed centred under the
            // "MF RECEIPT" title.
            InfineLib_2.drawCenteredString("MF RECEIPT".toUpperCase(), 600, 180, g);
            InfineLib_2.drawCenteredString(Global_2.FormName.toUpperCase(), 600, 200, g);
            g.drawString("Receipt No: " + ReceiptNo, 170, 120);
            g.drawString("Date: " + ReceiptDate, 350, 120);

            //Company and customer details
            g.setFont(new Font("Sans Arial", Font.PLAIN, 10));

            g.drawString("Name, ", 170, 138);

            g.setFont(new Font("Arial", Font.PLAIN, 9));

            g.drawString(CustomerName, 170, 150);

            g.setFont(new Font("Arial", Font.PLAIN, 10));

            g.drawString(custAddress1, 170, 162);

            g.setFont(new Font("Arial", Font.BOLD, 10));

            g.drawString("RegCode: " + MF_RegCode, 170, 180);

            // A GSTIN that is empty or "0" is treated as absent, so only the state and code are
            // printed. custGSTIN keeps its initial empty value in this class, so the first branch
            // is the one taken.
            if (custGSTIN.isEmpty() || custGSTIN.equalsIgnoreCase("0")) {
                g.setFont(new Font("Arial", Font.PLAIN, 8));
                g.drawString(custState + "  " + custStateCode, 170, 240);
            } else {
                g.setFont(new Font("Arial", Font.PLAIN, 8));

                g.drawString("GSTIN :" + custGSTIN + " " + custState + "  " + custStateCode, 170, 240);
            }
            g.setFont(new Font("Arial", Font.PLAIN, 10));
            g.setFont(new Font("Arial", Font.PLAIN, 9));
            // "SL" and "N0" are drawn on two lines, 10 apart, to form a two-line heading for the
            // serial-number column.
            g.drawString("SL", 175, 205);
            g.drawString("N0", 175, 215);
            g.drawString("Description", 210, 210);
            g.drawString(MF_Name, 208, 235);
            g.drawString("- Inst.No : " + MF_InstlmntNo, 280, 235);

            g.drawString("Amount", 365, 210);
            g.drawString(PaymentAmt, 365, 235);

            g.setFont(new Font("Arial", Font.BOLD, 9));
            g.drawString("Total", 210, 312);
            // The receipt has a single line item, so the total repeats PaymentAmt.
            g.drawString(PaymentAmt, 365, 312);

            Font font = new Font("Arial", Font.PLAIN, 8);
            FontMetrics fm = g.getFontMetrics(font);

            System.out.println("print_MF_Receipt " + Global_2.print_MF_Receipt);
            // The receipt rows are fetched again on a new connection and copied into arr, in the
            // same way print does.
            con.connection.close();
            con = new DbConn();
            PreparedStatement stmt = receiptStatement(ResultSet.TYPE_SCROLL_INSENSITIVE);
            ResultSet rslt = stmt.executeQuery();
            int rowSize = 0;
            rslt.last();
            rowSize = rslt.getRow();
            rslt.beforeFirst();

            ResultSetMetaData rsmd = rslt.getMetaData();
            int columnSize = rsmd.getColumnCount();
            String arr[][] = new String[rowSize][columnSize];
            for (int i = 0; rslt.next() && i < rowSize; i++) {
                for (int j = 0; j < columnSize; j++) {
                    arr[i][j] = rslt.getString(j + 1);

                }
            }

            int yAxisChar = 50;
            int yAxisStart = 0;

            // On page 0 the table top sits at 230 - 40 = 190; on any other page it would sit at 50
            // - 10 = 40. print only calls this method for page 0.
            if (pageIndex == 0) {
                yAxisChar = 230;
                yAxisStart = (yAxisChar - 40);
            } else {
                yAxisStart = (yAxisChar - 10);
            }

            g.setFont(new Font("Arial", Font.PLAIN, 8));

            // The table bottom is fixed at 320, so the rule above the totals row falls at 300.
            yAxisChar = 320;
            if (pageIndex == 0) {
                g.setColor(Color.GRAY);
                g.drawLine(170, 220, 420, 220);
            }
            // Table frame: horizontal rules, then column separators
            g.setColor(Color.GRAY);
            // These rules form a table from x 170 to 420, with separators at 200 and 360. That
            // gives a serial column of 170–200, a description column of 200–360 and an amount
            // column of 360–420.
            g.drawLine(170, yAxisStart, 420, yAxisStart);
            g.drawLine(170, yAxisChar - 20, 420, yAxisChar - 20);
            g.drawLine(170, yAxisChar, 420, yAxisChar);
            g.drawLine(170, yAxisStart, 170, yAxisChar);
            g.drawLine(200, yAxisStart, 200, yAxisChar);
            g.drawLine(360, yAxisStart, 360, yAxisChar);
            g.drawLine(420, yAxisStart, 420, yAxisChar);

            font = new Font("Arial", Font.PLAIN, 8);
            fm = g.getFontMetrics(font);
            g.setColor(Color.BLACK);
            g.setFont(font);
            // Amount in words
            String amt = PaymentAmt;
            String str1, str2 = "";
            numberToWord w = new numberToWord();
            // PaymentAmt must contain a decimal point. For example, "1500.50" splits into rupees
            // 1500 and paise 50. Without a point, reading index 1 throws, and the catch shows the
            // message.
            int rupees = Integer.parseInt(amt.split("\\.")[0]);
            str1 = w.convert(rupees);
            str1 += " Rupees ";
            int paise = Integer.parseInt(amt.split("\\.")[1]);

            // When paise are zero, the sentence ends right after " Rupees " with " Only" added, so
            // "1500.00" reads as the words for 1500 followed by "Rupees Only".
            if (paise != 0) {
                str2 += " and";
                str2 += w.convert(paise);
                str2 += " Paise";
            }

            String line3 = "Amount in words : " + str1 + str2 + " Only";

            // With yAxis at 0, the amount in words is drawn at y 330 and "Received By" at y 350,
            // just below the table bottom at 320.
            InfineLib_2.drawString(g, line3, 170, (this.yAxis + 330), 550);
            String line4 = "Received By ";
            InfineLib_2.drawString(g, line4, 200, (this.yAxis + 350), 550);

            g.setFont(new Font("Arial", java.awt.Font.BOLD, 8));
            g.setColor(Color.BLACK);
            // The width is measured in the 8-point plain metrics. For example, a width of 100
            // places "FOR SECRETARY" and the seal line at x 370, so a longer company name moves
            // them further left.
            int intCompName = fm.stringWidth("FOR " + ComName.toUpperCase());
            g.drawString("FOR SECRETARY", (470 - intCompName), (this.yAxis + 350));
            g.setFont(new Font("Arial", Font.PLAIN, 8));
            fm.stringWidth("For " + ComName);

            g.drawString("(With Status & Seal)", (470 - intCompName), (this.yAxis + 390));
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, ex.getMessage());
        }
    }

    /**
     * Draws the company signature block. It relies on the font and fm fields already set by print
     * or header; if fm is still null, the resulting exception is shown in a dialog.
     */
    private void footer(Graphics g, PageFormat pf) {
        try {

            g.setFont(new Font("Arial", Font.BOLD, 10));
            g.setFont(font);
            g.setColor(Color.BLACK);
            // The company-name width sets where the seal line starts: x = 540 minus that width.
            int intCompName = fm.stringWidth("For " + ComName.toUpperCase());
            g.drawString("For " + ComName.toUpperCase(), 50, yAxis + 50);

            g.setColor(Color.black);
            g.setFont(new Font("Serif", Font.BOLD, 10));
            g.drawString("FOR SECRETARY", 200, 235);
            g.setFont(new Font("Arial", Font.PLAIN, 10));
            fm.stringWidth("For " + ComName);
            g.drawString("(with Status & Seal)", 540 - intCompName, yAxis + 167);

        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, ex.getMessage());
        }
    }

    /**
     * Both SQL strings must be stored in Global_2 before job.print, because print and
     * receiptStatement read them from there.
     */
    public void Autoprint() {

        PrinterJob job = PrinterJob.getPrinterJob();

        // The four placeholders are receipt number, registration id, company id and financial
        // year, in the order receiptStatement binds them. The joins pull the registration code,
        // customer id and MF type for the receipt.
        Global_2.print_MF_Receipt = "SELECT R.ReceiptNo as ReceiptNo,R.PaymentAmt as PaymentAmt,R.ReceiptDate as ReceiptDate, R.MF_RegId as MF_RegId,R.MF_InstlmntNo "
                + "as MF_InstlmntNo,R.MF_RegId as MF_RegId, MF_Reg.MF_RegCode as MF_RegCode,MF_Reg.CustomerId,C.C_RegId as C_RegId,MF_Reg.MFId as MFId,MFT.MF_Name as MF_Name from MF_Receipt  R  "
                + " INNER JOIN MF_Reg ON MF_Reg.MF_RegId = R.MF_RegId  "
                + " INNER JOIN  C_Customer C on C.C_RegId= MF_Reg.CustomerId "
                + " INNER JOIN MF_Types MFT on MFT.MFId=MF_Reg.MFId "
                + " WHERE R.ReceiptNo=? and  R.MF_RegId=?  and R.Companyid = ? and R.FinYearId = ? order by R.ReceiptNo";

        // The left join keeps the company row even when it has no matching state; SName and SCode
        // are then null.
        Global_2.print_head = "select ComName,Add1,Add2,Add3,Pincode,Email,PhOff,Mobile,PhRes,Website,GSTIN,DLNo,CSTNo,FSSAINo,LogoPath,S.SName,S.SCode from company C "
                + "left join State S ON S.StateId=C.StateId where CompanyId=?";

        job.setPrintable(this);
        // printDialog returns false when the user cancels, and then nothing is printed.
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
     * Sets only the receipt number and a logo path before printing; the other query keys are
     * whatever Global_2 already holds. If the company query finds a row, print replaces this logo
     * path with the stored LogoPath.
     */
    public static void main(String[] args) {
        UIManager.put("swing.boldMetal", Boolean.FALSE);
        Global_2.ReceiptNo = "1";
        Global_2.Logopath = "G:\\CompanyLogo\\ExampleLogo.jpg";
        MF_Receipt_A6_Potrait receipt = new MF_Receipt_A6_Potrait();
        receipt.Autoprint();

    }
}
