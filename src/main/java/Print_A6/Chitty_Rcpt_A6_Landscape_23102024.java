/*
 * Prints one chit-fund instalment receipt as a landscape page drawn straight onto the printer
 * Graphics. Autoprint stores the receipt and company SQL in Global_2, then hands this Printable to
 * a PrinterJob. For each page request, print() reloads the receipt row, the company header, the
 * customer and the chitty master into fields, works out the page breaks once, and calls header()
 * for page 0 to draw the text, the grid, the amount in words and the signature block.
 * Global_2.BILL_NO and Global_2.COM_ID select the receipt, and the con connection is closed and
 * reopened between queries.
 */
package Print_A6;

import Global.Global_2;

import InfineLib.DbConn;
import InfineLib.InfineLib_2;
import InfineLib.numberToWord;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.text.SimpleDateFormat;

import javax.print.PrintService;
import javax.swing.JOptionPane;
import javax.swing.UIManager;

public class Chitty_Rcpt_A6_Landscape_23102024 implements Printable {

    SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
    SimpleDateFormat sdf2 = new SimpleDateFormat("dd-MM-yyyy");
    /**
     * Gives at least one integer digit and exactly two decimals with no grouping separators, so
     * header() can split the formatted Total on the dot into rupees and paise.
     */
    java.text.DecimalFormat df = new java.text.DecimalFormat("########0.00");

    DbConn con;
    private PrintService[] printService;
    private String text;
    int pageIndex;
    int[] pageBreaks;
    String[] textLines;
    int rowCount = 0;
    String ComName, Add1, Add2, Add3, Pincode, Email, PhOff, Mobile, Website, GSTIN, FSSAINo, DLNo, CSTNo, State, StateCode;
    String CustomerName = "", custAddress1 = "", custAddress2 = "", custPinCode = "", custMobile = "", custtelOffice = "", custGSTIN = "", custDLNo = "", custCSTNo = "", custState = "", custStateCode = "";
    String Chitty_Name = "", Chitty_Amount = "", C_RegId, GroupUnder, C_RegDate, C_FirstName, C_MiddleName, C_LastName, DOB, age, Gender, MaritalStatus;
    String C_Address, MF_ReceiptId, RcptNo, ReceiptDate, PaymentMode, Balance, MF_RegId, Userid, EditUserId, EditFlag, CompanyId,
            FinYearID, CurrentDate, Narration, InstlNo, C_RegCode, C_Code, ChNO, NetAmount, CustomerId, ChIstlmntAmt,
            ChittyId, Latefee, Total, Intrst, AuctionDvdnt;
    String DelCustomerName = "", DelcustAddress1 = "", DelcustAddress2 = "", DelcustPinCode = "", DelcustMobile = "", DelcusttelOffice = "", DelcustGSTIN = "", DelcustDLNo = "", DelcustCSTNo = "", DelcustState = "", DelcustStateCode = "";

    String BranchName, BAdd1, BAdd2, BAdd3, BPincode, BPhOff, BMobile, BGSTIN, BEmail;
    String BankName = "", Branch = "", AcNo = "", IFSC = ""; //details for Bank detail
    /**
     * Running totals and GST buckets kept for a bill layout. The receipt drawing below reads none
     * of them.
     */
    float disc_total = 0, disc = 0, qty_total = 0, total_total = 0, total = 0, sgst_total = 0, sgst = 0, Igst = 0, Igst_total = 0, cgst_total = 0, cgst = 0, gross_total = 0, gross = 0;
    float MRP_total = 0, MRP = 0, MRP_GTotal = 0, SaleRate_total = 0, SaleRate = 0, TaxableValue_total = 0, TaxableValue = 0;
    float Taxable0Value = 0, Taxable5Value = 0, Taxable12Value = 0, Taxable18Value = 0, Taxable28Value = 0;
    float GST0 = 0, GST5 = 0, GST12 = 0, GST18 = 0, GST28 = 0;
    int x = 0, yAxis = 0, pageStart = 0, pageEnd = 0, numLines = 0;

    Font font;
    FontMetrics fm;
    Graphics2D g2d;

    /**
     * The connection settings are copied from Global_2 into InfineLib_2 before DbConn is built, so
     * they are already in place when the connection is made. privilege() then runs on that
     * connection.
     */
    public Chitty_Rcpt_A6_Landscape_23102024() {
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

            System.out.println("print_Chitty_Receipt " + Global_2.print_MF_Receipt);
            // Only the first matching row fills the receipt fields. If no row matches, the fields
            // keep their previous values, which are null on a fresh object.
            ResultSet rs_MF_Receipt = prepareReceipt().executeQuery();
            if (rs_MF_Receipt.next()) {
                ReceiptDate = rs_MF_Receipt.getString("RcptDate");
                System.out.println("RcptDate= " + ReceiptDate);
                RcptNo = rs_MF_Receipt.getString("RcptNo");
                InstlNo = rs_MF_Receipt.getString("InstlNo");
                C_RegCode = rs_MF_Receipt.getString("RegCode");
                C_RegId = rs_MF_Receipt.getString("C_RegId");
                ChIstlmntAmt = rs_MF_Receipt.getString("ChIstlmntAmt");
                ChittyId = rs_MF_Receipt.getString("ChittyId");
                Latefee = rs_MF_Receipt.getString("Latefee");
                AuctionDvdnt = rs_MF_Receipt.getString("AuctionDvdnt");
                Intrst = rs_MF_Receipt.getString("TaxAmt");
                Total = rs_MF_Receipt.getString("Total");
            }
            System.out.println("C_RegId=" + C_RegId + "AuctionDvdnt=" + AuctionDvdnt);
            // company details
            System.out.println("Global.print_head " + Global_2.print_head);
            // Global_2.print_head must already hold the company query that Autoprint sets. Its one
            // parameter is the company id.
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

                State = rs_Header.getString("SName");
                // Holds the label text as well as the code, for example "Code : 32" when SCode is
                // 32.
                StateCode = "Code : " + rs_Header.getString("SCode");
            }

            // With SQL Server's + concatenation, a NULL in any name part would make the whole
            // CustomerName NULL, so missing parts count as empty.
            String CustomerSql = "select C.C_Code,C.C_RegDate,C.C_FirstName+','+ISNULL(C.C_MiddleName, '')+','+ISNULL(C.C_LastName, '') as CustomerName,"
                    + "ISNULL(C.C_Address, '') as C_Address  from C_Customer C    where C.C_RegId=?";

            System.out.println("CustomerSql= " + CustomerSql);
            PreparedStatement ps_C_Customer = con.connection.prepareStatement(CustomerSql);
            // The customer lookup depends on C_RegId read from the receipt row above, so the order
            // of these queries matters.
            ps_C_Customer.setString(1, C_RegId);
            ResultSet rs_C_Customer = ps_C_Customer.executeQuery();

            if (rs_C_Customer.next()) {
                CustomerName = rs_C_Customer.getString("CustomerName");
                custAddress1 = rs_C_Customer.getString("C_Address");
            }

            String ChittySql = "select ChId,ChNo,ChCode,ChChittyNam,ChSalaAmt from C_Master MFT  where ChId=?";
            System.out.println("ChittySql= " + ChittySql);
            PreparedStatement ps_Chitty = con.connection.prepareStatement(ChittySql);
            // ChittyId also comes from the receipt row. The chitty name and sala amount feed the
            // "Pathathy Name" and "Chitty Amount" text in header().
            ps_Chitty.setString(1, ChittyId);
            ResultSet rs_Chitty = ps_Chitty.executeQuery();

            if (rs_Chitty.next()) {
                Chitty_Name = rs_Chitty.getString("ChChittyNam");
                Chitty_Amount = rs_Chitty.getString("ChSalaAmt");

            }

            // prepareReceipt() reads con, so a new DbConn must exist before it is called again
            // after the close.
            con.connection.close();
            con = new DbConn();
            ResultSet rslt = prepareReceipt().executeQuery();
            int rowSize = 0;
            // Moving to the last row and reading its number gives the row count, for example 3
            // rows leave getRow() at 3. beforeFirst() rewinds so next() starts at row 1. This
            // needs the scroll-insensitive result set that prepareReceipt() asks for.
            rslt.last();
            rowSize = rslt.getRow();
            rslt.beforeFirst();
            System.out.println("rowSize " + rowSize);

            ResultSetMetaData rsmd = rslt.getMetaData();
            int columnSize = rsmd.getColumnCount();
            String[][] arr = new String[rowSize][columnSize];

            //store data into string array
            int i = 0;
            // The i < rowSize check keeps the row index inside the array even if the cursor
            // returns more rows than were counted.
            while (rslt.next() && i < rowSize) {
                for (int j = 0; j < columnSize; j++) {
                    arr[i][j] = rslt.getString(j + 1);
                }
                i++;
            }
            // pageBreaks is built only on the first call for this object and then reused by later
            // calls, including later print jobs that use the same instance.
            if (pageBreaks == null) {
                initTextLines(g);
                // A receipt number with no rows leaves textLines empty, so nothing is printed.
                if (textLines.length == 0) {
                    return NO_SUCH_PAGE;
                }
                rowCount = 1;
                System.out.println("textLines.length - " + textLines.length);

                System.out.println(" pf.getImageableHeight() = " + pf.getImageableHeight() + " lineHeight " + lineHeight);
                int linesPerPage = 1;
                if ((rowSize > 1) && (rowSize < 1)) {
                    linesPerPage = 1;
                } else {
                    // header() draws the receipt once, so all its rows go on one page.
                    linesPerPage = textLines.length;
                }
                System.out.println(" linesPerPage " + linesPerPage);
                int numBreaks = 0;
                // With all rows on one page there is no break.
                numBreaks = (textLines.length - 1) / linesPerPage;
                System.out.println(" numBreaks = " + numBreaks);
                pageBreaks = new int[numBreaks];
                for (int b = 0; b < numBreaks; b++) {
                    pageBreaks[b] = (b + 1) * linesPerPage;
                }
            }
            // pageBreaks is empty, so page 0 is the only page.
            if (pageIndex > pageBreaks.length) {
                return NO_SUCH_PAGE;
            }
            // Only page 0 is drawn. Any higher index has already returned NO_SUCH_PAGE.
            if (pageIndex == 0) {
                header(g, pf);
            }
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, ex.getMessage());
            return NO_SUCH_PAGE;
        }
        return PAGE_EXISTS;
    }

    /**
     * Runs its query only while textLines is null. It sizes textLines to one slot per receipt row
     * and leaves the slots null, because only the array length is used by print(). It also
     * replaces con with a fresh connection.
     */
    private void initTextLines(Graphics g) {
        try {
            if (textLines == null) {

                System.out.println("print_MF_Receipt " + Global_2.print_MF_Receipt);
                con.connection.close();
                con = new DbConn();
                ResultSet rslt = prepareReceipt().executeQuery();
                int rowSize = 0;
                rslt.last();
                rowSize = rslt.getRow();
                rslt.beforeFirst();

                int numLines = (rowSize);
                textLines = new String[numLines];
                System.out.println("textLines-" + textLines);
                System.out.println("textLines.length - " + textLines.length);
            }
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, ex.getMessage());
        }
    }

    /**
     * Builds a new scrollable, read-only statement on the current con for each call. Parameter 1
     * is the bill number and parameter 2 the company id, matching the RcptNo and companyid
     * placeholders in the SQL that Autoprint stores.
     */
    private PreparedStatement prepareReceipt() throws SQLException {
        PreparedStatement ps = con.connection.prepareStatement(Global_2.print_MF_Receipt,
                java.sql.ResultSet.TYPE_SCROLL_INSENSITIVE, java.sql.ResultSet.CONCUR_READ_ONLY);
        ps.setString(1, String.valueOf(Global_2.BILL_NO));
        ps.setString(2, String.valueOf(Global_2.COM_ID));
        return ps;
    }

    /**
     * Loads the thank-you text into Global_2.ThankYou through con.stmt. If the privilege table has
     * several rows, the last row read wins. If it has none, the global is left unchanged.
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
     * Draws at fixed coordinates in points and does not consult pf's imageable area. Any
     * exception, such as a null amount reaching stringWidth or BigDecimal, shows a dialog and
     * skips the rest of the drawing.
     */
    public void header(Graphics g, PageFormat pf) {
        try {
            g.setFont(new Font("Arial", Font.BOLD, 15));
            // Centred around x = 410, while the receipt titles below are centred around x = 390.
            InfineLib_2.drawCenteredString(ComName, 410, 40, g);

            g.setFont(new Font("Arial", Font.PLAIN, 9));
            InfineLib_2.drawCenteredString(Add1 + ", " + Add2 + ", " + Pincode, 410, 65, g);
            InfineLib_2.drawCenteredString(PhOff + ", " + Mobile, 410, 85, g);

            g.setFont(new Font("Arial", Font.BOLD, 9));
            // formName
            Global_2.FormName = "Chitty RECEIPT";
            Global_2.FormName = "CASH";
            InfineLib_2.drawCenteredString("S - RECEIPT".toUpperCase(), 390, 115, g);
            InfineLib_2.drawCenteredString(Global_2.FormName.toUpperCase(), 390, 135, g);

            g.setFont(new Font("Arial", Font.PLAIN, 10));
            g.drawString("Receipt No: " + RcptNo, 25, 77);

            g.drawString("Date: " + ReceiptDate, 315, 77);

            g.setFont(new Font("Sans Arial", Font.PLAIN, 10));
            g.drawString("Name : ", 25, 95);

            g.setFont(new Font("Arial", Font.PLAIN, 9));
            g.drawString(CustomerName, 60, 95);

            g.setFont(new Font("Arial", Font.PLAIN, 9));
            g.drawString(custAddress1, 25, 108);

            g.setFont(new Font("Arial", Font.BOLD, 10));
            g.drawString("Pass Book No ", 50, 144);

            g.setFont(new Font("Arial", Font.PLAIN, 8));
            // The GSTIN prefix is printed only when custGSTIN is non-empty and not "0". Otherwise
            // only the state and its code are drawn.
            if (!custGSTIN.isEmpty() && !custGSTIN.equalsIgnoreCase("0")) {
                g.drawString("GSTIN :" + custGSTIN + " " + custState + "  " + custStateCode, 170, 240);
            } else {
                g.drawString(custState + "  " + custStateCode, 170, 240);
            }
            g.setFont(new Font("Arial", Font.PLAIN, 10));

            g.setFont(new Font("Arial", Font.PLAIN, 9));
            g.drawString("SL", 27, 140);
            g.drawString("NO", 27, 149);
            g.drawString("1", 27, 165);

            g.drawString("Pathathy Name :  " + Chitty_Name, 25, 120);
            g.drawString(C_RegCode, 50, 165);

            g.drawString("Inst.No", 135, 144);
            g.drawString(InstlNo, 140, 165);

            g.drawString("Chitty Amount : " + Chitty_Amount + " Rs", 290, 120);
            // amounts are right-aligned to the column edges
            g.drawString("Inst.Amt", 185, 144);
            // Widths come from fm, which print() set to 10-point plain Arial, while the text is
            // drawn at 9 points. If "500" measures 18 units, it is drawn from x = 202 so that it
            // ends at 220.
            int intChIstlmntAmt = fm.stringWidth(ChIstlmntAmt);
            // Each amount ends just left of its column's right border: 220 before 230, 268 before
            // 278, 320 before 330 and 388 before 393.
            g.drawString(ChIstlmntAmt, 220 - intChIstlmntAmt, 165);

            g.drawString("Divident", 240, 144);
            int intDivident = fm.stringWidth(AuctionDvdnt);
            g.drawString(AuctionDvdnt, 268 - intDivident, 165);

            g.drawString("Intrst Amt", 283, 144);
            int intIntrst = fm.stringWidth(Intrst);
            g.drawString(Intrst, 320 - intIntrst, 165);

            g.drawString("Total", 349, 144);
            int inttotal = fm.stringWidth(Total);
            g.drawString(Total, 388 - inttotal, 165);

            g.setFont(new Font("Arial", Font.BOLD, 9));
            g.drawString("Total", 55, 215);
            // Reuses the width measured for the data row, so the bold total lines up under the row
            // value at the same right edge, 388.
            g.drawString(Total, 388 - inttotal, 215);

            Font font = new Font("Arial", Font.PLAIN, 8);

            System.out.println("print_Chitty_Receipt " + Global_2.print_MF_Receipt);
            // Replaces con again, since prepareReceipt() needs an open connection after the header
            // queries.
            con.connection.close();
            con = new DbConn();
            ResultSet rslt = prepareReceipt().executeQuery();
            int rowSize = 0;
            rslt.last();
            rowSize = rslt.getRow();
            rslt.beforeFirst();

            ResultSetMetaData rsmd = rslt.getMetaData();
            int columnSize = rsmd.getColumnCount();
            String[][] arr = new String[rowSize][columnSize];

            //store data into string array
            int i = 0;
            while (rslt.next() && i < rowSize) {
                for (int j = 0; j < columnSize; j++) {
                    arr[i][j] = rslt.getString(j + 1);
                }
                i++;
            }

            int yAxisChar = 50;
            int yAxisStart = 0;
            // On page 0 the grid top is 130. yAxisChar is then reset to 220, so the table runs
            // from y = 130 to y = 220.
            if (pageIndex == 0) {
                yAxisChar = 170;
                yAxisStart = yAxisChar - 40;
            } else {
                yAxisStart = yAxisChar - 10;
            }
            g.setFont(new Font("Arial", Font.PLAIN, 8));
            yAxisChar = 220;

            if (pageIndex == 0) {
                g.setColor(Color.GRAY);
            }
            g.setColor(Color.GRAY);
            g.drawLine(25, yAxisStart, 393, yAxisStart); //top horizontal line
            // At 220 - 68 = 152, this line separates the column headings at y 144 and 149 from the
            // data row at 165.
            g.drawLine(25, yAxisChar - 68, 393, yAxisChar - 68);
            g.drawLine(25, yAxisChar, 393, yAxisChar); //bottom horizontal line
            g.drawLine(25, yAxisStart, 25, yAxisChar);         //left vertical

            // The vertical lines at 42, 130, 170, 230, 278 and 330 bound the SL, Pass Book No,
            // Inst.No, Inst.Amt, Divident, Intrst Amt and Total columns.
            g.drawLine(42, yAxisStart, 42, yAxisChar);        //1st vertical
            g.drawLine(130, yAxisStart, 130, yAxisChar);       //2nd vertical

            g.drawLine(170, yAxisStart, 170, yAxisChar);  //3rd vertical line
            g.drawLine(230, yAxisStart, 230, yAxisChar);   //4th vertical
            g.drawLine(278, yAxisStart, 278, yAxisChar);   //5th vertical
            g.drawLine(330, yAxisStart, 330, yAxisChar);
            g.drawLine(393, yAxisStart, 393, yAxisChar); //right vertical
            // This line sits above the bold total at y = 215, between the data row and the bottom
            // border at 220.
            g.drawLine(27, 200, 393, 200); //line above the total row
            font = new Font("Arial", Font.PLAIN, 9);
            // fm now holds 9-point metrics until the next print() call resets it to 10 points.
            fm = g.getFontMetrics(font);
            g.setColor(Color.BLACK);
            g.setFont(font);
            // Total is parsed as a BigDecimal and rounded to two places by df. For example,
            // "2500.5" becomes "2500.50".
            String amt = df.format(new java.math.BigDecimal(Total));
            String str2 = "";
            numberToWord w = new numberToWord();
            // The Total is formatted with two decimals. For example, "2500.00" gives 2500
            // rupees and 0 paise, so no paise text is added. "2500.50" gives 50 paise.
            int rupees = Integer.parseInt(amt.split("\\.")[0]);
            String str1 = w.convert(rupees);
            str1 = str1 + " Rupees ";
            int paise = Integer.parseInt(amt.split("\\.")[1]);
            if (paise != 0) {
                str2 = str2 + " and";
                str2 = str2 + " " + w.convert(paise);
                str2 = str2 + " Paise";
            }

            String line3 = "Amount in words : " + str1 + str2 + " Only";
            // yAxis is never changed from 0, so the words line sits at y = 230 and the signature
            // lines at 250 and 270.
            InfineLib_2.drawString(g, line3, 25, yAxis + 230, 350);

            String line4 = "Received By ";
            InfineLib_2.drawString(g, line4, 50, yAxis + 250, 350);

            g.setFont(new Font("Arial", Font.BOLD, 9));
            g.setColor(Color.BLACK);
            g.drawString("For Secretary ", 320, yAxis + 250);

            g.setFont(new Font("Arial", Font.PLAIN, 9));
            g.drawString("(with Status & Seal)", 315, yAxis + 270);

        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, ex.getMessage());
        }
    }

    private void footer(Graphics g, PageFormat pf) {
        try {
            g.setFont(new Font("Arial", Font.BOLD, 10));

            g.setFont(font);
            g.setColor(Color.BLACK);

            g.setColor(Color.black);
            g.setFont(new Font("Serif", Font.BOLD, 10));
            g.drawString("FOR SECRETARY", 400, 235);

            g.setFont(new Font("Arial", Font.PLAIN, 10));
            g.drawString("(with Status & Seal)", 290, yAxis + 167);

        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, ex.getMessage());
        }
    }

    /**
     * The SQL must be stored in Global_2 before printing, because print() and prepareReceipt()
     * read it from there. The receipt query must return the columns print() reads by name, such as
     * RcptDate, RegCode, C_RegId, ChIstlmntAmt, AuctionDvdnt, TaxAmt and Total.
     */
    public void Autoprint() {
        PrinterJob job = PrinterJob.getPrinterJob();
        Global_2.print_MF_Receipt = "SELECT     C_Rcpt.RcptNo,C_Rcpt_Details.SlNo,C_Master.ChCode,C_Master.ChCode,C_Master.ChChittyNam, C_Reg.RegCode, C_Customer.C_FirstName+' '+C_Customer.C_MiddleName+' '+C_Customer.C_LastName as CustomerName, C_Master.ChIstlmntAmt, C_Rcpt_Details.DvdntId, C_Rcpt_Details.RegId, C_Rcpt_Details.ChittyId,(cast(C_Master.ChIstlmntAmt as float)-cast(C_setDivident.AuctionDvdnt as float) +cast(C_Rcpt_Details.TaxAmt as float)) as 'PaidAmt', C_Rcpt_Details.Bonus,C_Rcpt_Details.Latefee, C_Rcpt_Details.TaxPer, C_Rcpt_Details.TaxAmt, C_Rcpt_Details.Total, C_Rcpt_Details.PaidorNot, C_setDivident.AuctnDate, C_setDivident.AuctionDvdnt, C_setDivident.InstlNo,c_customer.C_RegId,C_Rcpt.RcptDate  FROM  C_setDivident INNER JOIN  C_Rcpt_Details INNER JOIN C_Rcpt ON C_Rcpt_Details.RcptNo = C_Rcpt.RcptNo INNER JOIN  c_customer INNER JOIN C_Reg ON c_customer.C_RegId = C_Reg.RegCustId ON C_Rcpt_Details.RegId = C_Reg.RegId ON C_setDivident.DvdntId = C_Rcpt_Details.DvdntId  INNER JOIN C_Master ON C_setDivident.ChittyId = C_Master.ChId WHERE C_Rcpt.RcptNo = ?  AND C_Rcpt.companyid=?";
        Global_2.print_head = "select ComName,Add1,Add2,Add3,Pincode,Email,PhOff,Mobile,PhRes,Website,GSTIN,DLNo,CSTNo,FSSAINo,S.SName,S.SCode from company C left join State S ON S.StateId=C.StateId where CompanyId=?";

        job.setPrintable(this);
        // printDialog() returns false when the user cancels, and then nothing is printed.
        boolean ok = job.printDialog();
        if (ok) {
            try {
                // This is where the printing system calls print() with page indexes, starting at
                // 0.
                job.print();
            } catch (final java.awt.print.PrinterException ex) {
                JOptionPane.showMessageDialog(null, ex.getMessage());
            }
        }
    }

    public static void main(String[] args) {
        // Turning off swing.boldMetal makes the Metal look and feel use plain fonts in the print
        // and message dialogs.
        UIManager.put("swing.boldMetal", Boolean.FALSE);
        // Only the bill number is set here. The company id comes from whatever Global_2.COM_ID
        // already holds.
        Global_2.BILL_NO = "2";
        Chitty_Rcpt_A6_Landscape_23102024 receipt = new Chitty_Rcpt_A6_Landscape_23102024();

        receipt.Autoprint();
    }

}
