/*
 * Prints a mutual-fund instalment receipt using Java 2D printing. Autoprint stores the receipt and
 * company SQL in Global_2, shows the print dialog and hands this Printable to a PrinterJob. Each
 * print call reads the receipt, company, customer and MF type rows into fields, works out the page
 * count once from the receipt row count, and on page 0 calls header, which draws the receipt from
 * those fields. The receipt query is bound through prepareReceipt to Global_2.ReceiptNo, COM_ID
 * and FIN_ID, so those values and the SQL strings must be set before printing starts. The DbConn
 * in con is closed and replaced several times during one print call.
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
import javax.swing.JOptionPane;
import javax.swing.UIManager;

/**
 * Printable lets the printer job call print once for each page index, and it may call it again for
 * the same index, so the fields carry the loaded data and the paging state between calls.
 */
public class MF_Rcpt_A6_Landscape implements Printable {

    SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
    SimpleDateFormat sdf2 = new SimpleDateFormat("dd-MM-yyyy");
    DecimalFormat df = new DecimalFormat("########0.00");
    /**
     * Shared by every query; print, initTextLines and header close it and assign a new DbConn, so
     * statements must always be prepared from the current value.
     */
    DbConn con;
    private PrintService[] printService;
    private String text;
    int pageIndex;
    /**
     * Null until the first print call fills it; its length sets the highest page index that print
     * accepts.
     */
    int[] pageBreaks;
    /**
     * Sized to the receipt row count in initTextLines; only its length is read, to work out the
     * page breaks.
     */
    String[] textLines;
    int rowCount = 0;

    //Company
    String ComName;
    String Add1;
    String Add2;
    String Add3;
    String Pincode;
    String Email;
    String PhOff;
    String Mobile;
    String Website;
    String GSTIN;
    String FSSAINo;
    String DLNo;
    String CSTNo;
    String State;
    String StateCode;

    //Customer
    String CustomerName = "";
    String custAddress1 = "";
    String custAddress2 = "";
    String custPinCode = "";
    String custMobile = "";
    String custtelOffice = "";
    String custGSTIN = "";
    String custDLNo = "";
    String custCSTNo = "";
    String custState = "";
    String custStateCode = "";

    String MF_Name = "";

    //Customer
    String C_RegId, GroupUnder, C_RegDate, C_FirstName, C_MiddleName, C_LastName, DOB, age, Gender, MaritalStatus, C_Address;

    //Receipt
    String MF_ReceiptId, ReceiptNo, ReceiptDate, PaymentMode, Balance;

    String MF_RegId, Userid, EditUserId, EditFlag, CompanyId, FinYearID, CurrentDate, Narration, MF_InstlmntNo, MF_RegCode, C_Code, MF_NO, NetAmount, CustomerId, PaymentAmt, MFId;
    //Customer
    String DelCustomerName = "";
    String DelcustAddress1 = "";
    String DelcustAddress2 = "";
    String DelcustPinCode = "";
    String DelcustMobile = "";
    String DelcusttelOffice = "";
    String DelcustGSTIN = "";
    String DelcustDLNo = "";
    String DelcustCSTNo = "";
    String DelcustState = "";
    String DelcustStateCode = "";

    //Branch
    String BranchName, BAdd1, BAdd2, BAdd3, BPincode, BPhOff, BMobile, BGSTIN, BEmail;

    //Bank
    String BankName = "", Branch = "", AcNo = "", IFSC = "";

    float disc_total = 0,
            disc = 0,
            qty_total = 0,
            total_total = 0,
            total = 0,
            sgst_total = 0,
            sgst = 0,
            Igst = 0,
            Igst_total = 0,
            cgst_total = 0,
            cgst = 0,
            gross_total = 0,
            gross = 0,
            MRP_total = 0,
            MRP = 0,
            MRP_GTotal = 0,
            SaleRate_total = 0,
            SaleRate = 0,
            TaxableValue_total = 0,
            TaxableValue = 0,
            Taxable0Value = 0,
            Taxable5Value = 0,
            Taxable12Value = 0,
            Taxable18Value = 0,
            Taxable28Value = 0,
            GST0 = 0,
            GST5 = 0,
            GST12 = 0,
            GST18 = 0,
            GST28 = 0;

    int x = 0,
            yAxis = 0,
            pageStart = 0,
            pageEnd = 0,
            numLines = 0;

    Font font;
    FontMetrics fm;
    Graphics2D g2d;

    /**
     * The database settings are copied from Global_2 into InfineLib_2 before the DbConn is
     * created, so they are in place when the connection is built.
     */
    public MF_Rcpt_A6_Landscape() {
        InfineLib_2.DatabaseName = Global_2.DatabaseName;
        InfineLib_2.localhost = Global_2.localhost;
        InfineLib_2.DUName = Global_2.UName;
        InfineLib_2.DPwd = Global_2.UPwd;
        con = new DbConn();
        // Loads the thank-you text on the new connection before any printing happens.
        privilege();
        printService = PrinterJob.lookupPrintServices();
    }

    @Override
    public int print(Graphics g, PageFormat pf, int pIndex) throws PrinterException {
        // Kept in a field because header chooses the table layout from it.
        pageIndex = pIndex;

        font = new Font("Arial", Font.PLAIN, 10);
        fm = g.getFontMetrics(font);
        int lineHeight = fm.getHeight();

        try {
            System.out.println("print_MF_Receipt " + Global_2.print_MF_Receipt);
            // A forward-only cursor is enough here because only the first receipt row is read; if
            // there is no row, the receipt fields keep their earlier values.
            ResultSet rs_MF_Receipt = prepareReceipt(ResultSet.TYPE_FORWARD_ONLY).executeQuery();
            if (rs_MF_Receipt.next()) //Getting Receipt data
            {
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
            // The header SQL takes a single parameter, the company id, passed as text.
            PreparedStatement ps_Header = con.connection.prepareStatement(Global_2.print_head);
            ps_Header.setString(1, String.valueOf(Global_2.COM_ID));
            ResultSet rs_Header = ps_Header.executeQuery();    //To get header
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
                // The state code is stored with its label already attached, ready to print.
                StateCode = "Code : " + rs_Header.getString("SCode");
            }

            // The name joins first, middle and last with commas, and ISNULL turns missing parts
            // into empty strings, so a customer with no middle name comes out as "first,,last".
            String CustomerSql = "select C.C_Code,"
                    + "C.C_RegDate,"
                    + "C.C_FirstName+','+ISNULL(C.C_MiddleName, '')+','+ISNULL(C.C_LastName, '') as CustomerName,"
                    + "ISNULL(C.C_Address, '') as C_Address  from C_Customer C "
                    + "   where C.C_RegId=?";
            System.out.println("CustomerSql= " + CustomerSql);
            PreparedStatement ps_C_Customer = con.connection.prepareStatement(CustomerSql);
            // C_RegId comes from the receipt row read above, so this lookup depends on that query
            // having found a row.
            ps_C_Customer.setString(1, C_RegId);
            ResultSet rs_C_Customer = ps_C_Customer.executeQuery();
            if (rs_C_Customer.next()) {
                CustomerName = rs_C_Customer.getString("CustomerName");
                custAddress1 = rs_C_Customer.getString("C_Address");
            }

            String MF_NameSql = "select MFId,MF_No,MF_Code,MF_Name "
                    + "from MF_Types MFT  "
                    + "where MFId=?";
            System.out.println("MF_NameSql= " + MF_NameSql);
            PreparedStatement ps_MF_Name = con.connection.prepareStatement(MF_NameSql);
            // MFId also comes from the receipt row, so a receipt without a row leaves MF_Name at
            // its last value.
            ps_MF_Name.setString(1, MFId);
            ResultSet rs_MF_Name = ps_MF_Name.executeQuery();
            if (rs_MF_Name.next()) {
                MF_Name = rs_MF_Name.getString("MF_Name");
            }

            // The connection is replaced before the scrollable query, so prepareReceipt binds to
            // the new DbConn.
            con.connection.close();
            con = new DbConn();
            PreparedStatement stmt = prepareReceipt(ResultSet.TYPE_SCROLL_INSENSITIVE);
            ResultSet rslt = stmt.executeQuery();
            int rowSize = 0;
            // Counts rows by moving to the last one and reading its position, then rewinds. For
            // example, two matching rows leave getRow at 2 and the cursor before the first row.
            rslt.last();
            rowSize = rslt.getRow();
            rslt.beforeFirst();
            System.out.println("rowSize " + rowSize);
            ResultSetMetaData rsmd = rslt.getMetaData();
            int columnSize = rsmd.getColumnCount();
            // Copies every column of every receipt row into a string grid; the loop ends when
            // either the cursor or rowSize runs out.
            String arr[][] = new String[rowSize][columnSize];
            for (int i = 0; rslt.next() && i < rowSize; i++) {
                for (int j = 0; j < columnSize; j++) {
                    arr[i][j] = rslt.getString(j + 1);
                }
            }

            // Find out how much we have to print on each page
            if (pageBreaks == null) {
                initTextLines(g);   //For setup font and other values
                // No receipt rows means nothing to print. pageBreaks stays null, but textLines is
                // now an empty array, so initTextLines will not query again.
                if (textLines.length == 0) {
                    return NO_SUCH_PAGE;
                }
                rowCount = 1;
                System.out.println("textLines.length - " + textLines.length);
                System.out.println(" pf.getImageableHeight() = " + pf.getImageableHeight() + " lineHeight " + lineHeight);

                //Data(Rows wise) should set in linesPerPage variable
                int linesPerPage = 1;
                if (rowSize > 1 && rowSize < 1) {
                    linesPerPage = 1;
                } else {
                    linesPerPage = 1;
                }

                System.out.println(" linesPerPage " + linesPerPage);
                int numBreaks = 0;

                //If data records is more than one page,that time it should for printing for next page
                numBreaks = (textLines.length - 1) / linesPerPage;
                System.out.println(" numBreaks = " + numBreaks);
                pageBreaks = new int[numBreaks];
                for (int b = 0; b < numBreaks; b++) {
                    pageBreaks[b] = (b + 1) * linesPerPage;
                }
            }

            // Valid indexes run from 0 to pageBreaks.length. With a single receipt row there are
            // no breaks, so index 0 prints and index 1 ends the job.
            if (pageIndex > pageBreaks.length) {
                return NO_SUCH_PAGE;
            }
            // Only page 0 is drawn on; higher valid indexes return PAGE_EXISTS with nothing drawn.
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
     * Sizes textLines to the number of receipt rows, using its own fresh connection and a
     * scrollable cursor for the count.
     */
    private void initTextLines(Graphics g) {
        try {
            // The guard keeps the query to the first call; once textLines exists, even if it is
            // empty, the method does nothing.
            if (textLines == null) {
                System.out.println("print_MF_Receipt " + Global_2.print_MF_Receipt);
                con.connection.close();
                con = new DbConn();

                PreparedStatement stmt = prepareReceipt(ResultSet.TYPE_SCROLL_INSENSITIVE);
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
     * Prepares the receipt SQL held in Global_2 with the requested cursor type. The three
     * placeholders take the receipt number, the company id and the financial year id, in that
     * order.
     */
    private PreparedStatement prepareReceipt(int resultSetType) throws SQLException {
        PreparedStatement ps = con.connection.prepareStatement(Global_2.print_MF_Receipt, resultSetType, ResultSet.CONCUR_READ_ONLY);
        ps.setString(1, Global_2.ReceiptNo);
        ps.setString(2, String.valueOf(Global_2.COM_ID));
        ps.setString(3, String.valueOf(Global_2.FIN_ID));
        return ps;
    }

    /**
     * Reads the Thankyou column from privilege; with several rows the last one wins, and with no
     * rows Global_2.ThankYou is left unchanged.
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
     * Draws the whole receipt: company heading, receipt and customer details, a single-item table
     * with its total, the amount in words and the signature lines. It uses the fields that print
     * loaded and runs the receipt query again on a new connection.
     */
    public void header(Graphics g, PageFormat pf) {
        try {

            //To print company details
            g.setFont(new Font("Arial", Font.BOLD, 15));
            InfineLib_2.drawCenteredString(ComName, 400, 40, g);
            g.setFont(new Font("Arial", Font.PLAIN, 9));
            InfineLib_2.drawCenteredString(Add1 + ", " + Add2 + ", " + Pincode, 400, 65, g);
            InfineLib_2.drawCenteredString(PhOff + ", " + Mobile, 400, 85, g);
            g.setFont(new Font("Arial", Font.BOLD, 9));
            // The second assignment wins, so the subtitle under the title prints CASH.
            Global_2.FormName = "MF RECEIPT";
            Global_2.FormName = "CASH";
            InfineLib_2.drawCenteredString("MF RECEIPT".toUpperCase(), 420, 115, g);
            InfineLib_2.drawCenteredString(Global_2.FormName.toUpperCase(), 420, 135, g);

            //To print Receipt No and Date
            g.setFont(new Font("Arial", Font.PLAIN, 10));
            g.drawString("Receipt No: " + ReceiptNo, 25, 77);
            g.drawString("Date: " + ReceiptDate, 330, 77);
            //To print Customer Name and Address
            g.setFont(new Font("Sans Arial", Font.PLAIN, 10));
            g.drawString("Name : ", 25, 95);
            g.setFont(new Font("Arial", Font.PLAIN, 9));
            g.drawString(CustomerName, 60, 95);
            g.setFont(new Font("Arial", Font.PLAIN, 9));
            g.drawString(custAddress1, 25, 108);
            //To print Reg Code
            g.setFont(new Font("Arial", Font.BOLD, 10));
            g.drawString("RegCode: " + MF_RegCode, 25, 120);

            g.setFont(new Font("Arial", Font.PLAIN, 8));
            // The GSTIN label is printed only when custGSTIN is non-empty and not "0"; otherwise
            // just the state and state code are printed.
            if (!custGSTIN.isEmpty() && custGSTIN.equalsIgnoreCase("0") == false) {
                g.drawString("GSTIN :" + custGSTIN + " " + custState + "  " + custStateCode, 170, 240);
            } else {
                g.drawString("" + custState + "  " + custStateCode, 170, 240);
            }
            g.setFont(new Font("Arial", Font.PLAIN, 10));
            //Data print from here
            g.setFont(new Font("Arial", Font.PLAIN, 9));

            g.drawString("SL", 27, 140);
            g.drawString("N0", 27, 149);
            g.drawString("1", 27, 165);

            g.drawString("Description", 50, 144);
            g.drawString(MF_Name, 50, 165);
            g.drawString("- Inst.No : " + MF_InstlmntNo, 123, 165);

            g.drawString("Amount", 310, 144);
            g.drawString(PaymentAmt, 310, 165);
            g.setFont(new Font("Arial", Font.BOLD, 9));
            g.drawString("Total", 55, 215);
            g.drawString(PaymentAmt, 310, 215);

            Font font = new Font("Arial", Font.PLAIN, 8);

            System.out.println("print_MF_Receipt " + Global_2.print_MF_Receipt);
            con.connection.close();
            con = new DbConn();

            PreparedStatement stmt = prepareReceipt(ResultSet.TYPE_SCROLL_INSENSITIVE);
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

            // On page 0 yAxisChar becomes 170 and the table top is 130; on other pages the top is
            // 50 - 10 = 40.
            int yAxisChar = 50;
            //Table Border
            int yAxisStart = 0;
            if (pageIndex == 0) {
                yAxisChar = 170;
                yAxisStart = yAxisChar - 40;
            } else {
                yAxisStart = yAxisChar - 10;
            }
            //Draw Table
            g.setFont(new Font("Arial", Font.PLAIN, 8));
            // The table bottom is fixed at y 220 on every page.
            yAxisChar = 220;
            if (pageIndex == 0) {
                g.setColor(Color.GRAY);
                g.drawLine(25, 200, 420, 200);
            }

            g.setColor(Color.GRAY);
            g.drawLine(25, yAxisStart, 420, yAxisStart);
            // With yAxisChar at 220, the header separator falls at y 152. Together with the row
            // line at 200 and the vertical lines at x 25, 42, 300 and 420, this forms the SL,
            // Description and Amount columns.
            g.drawLine(25, yAxisChar - 68, 420, yAxisChar - 68);
            g.drawLine(25, yAxisChar, 420, yAxisChar);
            g.drawLine(25, yAxisStart, 25, yAxisChar);
            g.drawLine(42, yAxisStart, 42, yAxisChar);
            g.drawLine(300, yAxisStart, 300, yAxisChar);
            g.drawLine(420, yAxisStart, 420, yAxisChar);

            font = new Font("Arial", Font.PLAIN, 9);
            fm = g.getFontMetrics(font);

            g.setColor(Color.BLACK);
            g.setFont(font);
            String amt = PaymentAmt;
            String str1, str2 = "";
            numberToWord w = new numberToWord();
            // PaymentAmt must contain a decimal point, because part [1] is read below. "1250.50"
            // splits into rupees 1250 and paise 50, each turned into words by
            // numberToWord.convert.
            int rupees = Integer.parseInt(amt.split("\\.")[0]);
            str1 = w.convert(rupees);
            str1 = str1 + " Rupees ";
            int paise = Integer.parseInt(amt.split("\\.")[1]);
            // The paise clause is added only for a non-zero fraction, so "100.00" ends with "
            // Rupees  Only".
            if (paise != 0) {
                str2 = str2 + " and";
                str2 = str2 + " " + w.convert(paise);
                str2 = str2 + " Paise";
            }

            String line3 = "Amount in words : " + str1 + str2 + " Only";
            // yAxis is never changed from 0 in this class, so these rows sit at fixed heights: 230
            // for the words, 250 for the signatures and 270 for the seal note.
            InfineLib_2.drawString(g, line3, 25, yAxis + 230, 350);

            String line4 = "Received By ";
            InfineLib_2.drawString(g, line4, 50, yAxis + 250, 350);

            g.setFont(new Font("Arial", Font.BOLD, 9));
            g.setColor(Color.BLACK);
            g.drawString("For Secretary ", 330, yAxis + 250);

            g.setFont(new Font("Arial", Font.PLAIN, 9));
            g.drawString("(with Status & Seal)", 325, yAxis + 270);
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, ex.getMessage());
        }
    }

    /**
     * Draws a signature block. It relies on font and fm already being set by print or header, and
     * on ComName having been loaded.
     */
    private void footer(Graphics g, PageFormat pf) {
        try {
            //Signature
            g.setFont(new Font("Arial", Font.BOLD, 10));
            g.setFont(font);
            g.setColor(Color.BLACK);
            // The seal note is placed at 540 minus the width of the company line in the current
            // font metrics. A width of 100 therefore puts it at x 440.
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

    /**
     * Stores the receipt and header SQL in Global_2 before the job starts, because print reads
     * both strings on every call.
     */
    public void Autoprint() {
        PrinterJob job = PrinterJob.getPrinterJob();
        // Column aliases must match the names print reads from this result, such as ReceiptNo,
        // MF_InstlmntNo, MF_RegCode, C_RegId, PaymentAmt and MFId.
        Global_2.print_MF_Receipt = "SELECT R.ReceiptNo as ReceiptNo,R.PaymentAmt as PaymentAmt,R.ReceiptDate as ReceiptDate, R.MF_RegId as MF_RegId,R.MF_InstlmntNo as MF_InstlmntNo,R.MF_RegId as MF_RegId, MF_Reg.MF_RegCode as MF_RegCode,MF_Reg.CustomerId,C.C_RegId as C_RegId,MF_Reg.MFId as MFId,MFT.MF_Name as MF_Name from MF_Receipt  R"
                + "   INNER JOIN MF_Reg ON MF_Reg.MF_RegId = R.MF_RegId "
                + "  INNER JOIN  C_Customer C on C.C_RegId= MF_Reg.CustomerId "
                + " INNER JOIN MF_Types MFT on MFT.MFId=MF_Reg.MFId "
                + " WHERE R.ReceiptNo=?  and R.Companyid = ? and R.FinYearId = ? order by R.ReceiptNo";
        Global_2.print_head = "select ComName,Add1,Add2,Add3,Pincode,Email,PhOff,Mobile,PhRes,Website,"
                + "GSTIN,DLNo,CSTNo,FSSAINo,S.SName,S.SCode "
                + "from company C left join State S ON S.StateId=C.StateId where CompanyId=?";

        job.setPrintable(this);
        // If the user cancels the dialog, nothing is printed and no query runs.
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
     * Turns off bold Metal fonts, sets the receipt number to look up, and prints it through the
     * dialog.
     */
    public static void main(String args[]) {
        UIManager.put("swing.boldMetal", Boolean.FALSE);
        Global_2.ReceiptNo = "101";
        MF_Rcpt_A6_Landscape receipt = new MF_Rcpt_A6_Landscape();
        receipt.Autoprint();
    }
}
