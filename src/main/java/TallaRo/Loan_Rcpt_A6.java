/*
 * Prints a single loan receipt through java.awt.print. Autoprint stores the receipt and company
 * queries in Global_2 and shows the print dialog. The printing system then calls print, which runs
 * those queries, looks up the customer's name and address by code and works out the page count
 * from the receipt rows. For page 0 only, it has header draw the whole receipt: company block,
 * receipt details, an amount table, the paid amount in words and signature lines. State passes
 * through instance fields that print fills and header reads, so header depends on print having run
 * first.
 */
package TallaRo;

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

/**
 * Implements Printable so a PrinterJob can ask for pages by index; the object keeps page-break
 * state between those calls, so one instance serves one print job.
 */
public class Loan_Rcpt_A6 implements Printable {

    SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
    SimpleDateFormat sdf2 = new SimpleDateFormat("dd-MM-yyyy");

    DecimalFormat df = new DecimalFormat("########0.00");

    DbConn con;

    /**
     * Filled with every print service the platform reports when the object is built.
     */
    private PrintService[] printService;
    private String text;

    /**
     * Copy of the page index from the latest print call; header reads it to pick the table's top
     * edge.
     */
    int pageIndex;
    /**
     * Null until the first print call computes it; afterwards it stays fixed, so the page count of
     * a job is set by the row count seen on that first call. Each entry is a row index where a new
     * page would begin.
     */
    int[] pageBreaks;
    /**
     * Sized to the number of receipt rows by initTextLines; only its length is read, and its
     * entries stay null.
     */
    String[] textLines;
    int rowCount = 0;

    String ComName, Add1, Add2, Add3, Pincode, Email, PhOff, Mobile, Website, GSTIN, FSSAINo, DLNo, CSTNo, State, StateCode;

    String CustomerName = "", custAddress1 = "", custAddress2 = "", custPinCode = "", custMobile = "", custtelOffice = "", custGSTIN = "", custDLNo = "", custCSTNo = "", custState = "", custStateCode = "";

    String MF_Name = "", C_RegId, GroupUnder, C_RegDate, C_FirstName, C_MiddleName, C_LastName,
            DOB, age, Gender, MaritalStatus, C_Address, MF_ReceiptId, ReceiptNo,
            WithdrawNo, CustRegNo, ReceiptDate, SchemeName, CustomerCode, PaymentMode, BalAmt, Balance,
            MF_RegId, Userid, LoanNo, SchemeCode, EditUserId, EditFlag, CompanyId, FinYearID, CurrentDate,
            Narration, MF_InstlmntNo, MF_RegCode, Charge, AdvanceInterest, Interest, Principle, C_Code, MF_NO, NetAmount,
            CustomerId, PaymentAmt;

    String MFId;

    String DelCustomerName = "", DelcustAddress1 = "", DelcustAddress2 = "", DelcustPinCode = "", DelcustMobile = "", DelcusttelOffice = "", DelcustGSTIN = "", DelcustDLNo = "", DelcustCSTNo = "", DelcustState = "", DelcustStateCode = "";

    String BranchName, BAdd1, BAdd2, BAdd3, BPincode, BPhOff, BMobile, BGSTIN, BEmail;

    String BankName = "";
    String Branch = "";
    String AcNo = "";
    String IFSC = "";

    float disc_total = 0, disc = 0, qty_total = 0, total_total = 0, total = 0, sgst_total = 0, sgst = 0, Igst = 0, Igst_total = 0, cgst_total = 0, cgst = 0;
    float gross_total = 0, gross = 0, MRP_total = 0, MRP = 0, MRP_GTotal = 0, SaleRate_total = 0, SaleRate = 0, TaxableValue_total = 0, TaxableValue = 0;
    float Taxable0Value = 0, Taxable5Value = 0, Taxable12Value = 0, Taxable18Value = 0, Taxable28Value = 0;
    float GST0 = 0, GST5 = 0, GST12 = 0, GST18 = 0, GST28 = 0;

    int x = 0;
    /**
     * Vertical offset added to the amount-in-words and signature lines in header and footer; at
     * its initial 0 those lines sit at fixed positions.
     */
    int yAxis = 0;
    int pageStart = 0, pageEnd = 0;
    int numLines = 0;
    /**
     * Set in print to 10 point Arial and read by footer, along with fm.
     */
    Font font;
    FontMetrics fm;
    Graphics2D g2d;

    /**
     * Copies database name, host, user and password from Global_2 into InfineLib_2 before creating
     * the DbConn, then loads the thank-you text and the list of print services.
     */
    public Loan_Rcpt_A6() {
        InfineLib_2.DatabaseName = Global_2.DatabaseName;
        InfineLib_2.localhost = Global_2.localhost;
        InfineLib_2.DUName = Global_2.UName;
        InfineLib_2.DPwd = Global_2.UPwd;
        con = new DbConn();
        privilege();

        printService = PrinterJob.lookupPrintServices();

    }

    /**
     * The printing system may call this more than once for the same page, and each call reruns the
     * queries, so the fields hold the values from the latest call. Returning NO_SUCH_PAGE ends the
     * job; any exception also ends it after a message dialog.
     */
    @Override
    public int print(Graphics g, PageFormat pf, int pIndex) throws PrinterException {

        pageIndex = pIndex;
        font = new Font("Arial", Font.PLAIN, 10);
        fm = g.getFontMetrics(font);
        int lineHeight = fm.getHeight();

        try {
            System.out.println("print_MF_Receipt " + Global_2.print_MF_Receipt);
            ResultSet rs_MF_Receipt = con.stmt.executeQuery(Global_2.print_MF_Receipt);
            // Only the first row of the receipt query supplies the fields; if it returns no rows
            // they keep their previous values. Nullable text columns become empty strings, but the
            // four amount columns can stay null.
            if (rs_MF_Receipt.next()) {
                ReceiptDate = rs_MF_Receipt.getString("ReceiptDate");
                System.out.println("ReceiptDate= " + ReceiptDate);
                ReceiptNo = rs_MF_Receipt.getString("ReceiptNo");
                LoanNo = rs_MF_Receipt.getString("LoanNo") != null ? rs_MF_Receipt.getString("LoanNo") : "";
                // RegCode goes into a static on InfineLib_2 rather than a field; header reads it
                // from there.
                InfineLib_2.RegCode = rs_MF_Receipt.getString("RegCode") != null ? rs_MF_Receipt.getString("RegCode") : "";
                SchemeCode = rs_MF_Receipt.getString("SchemeCode") != null ? rs_MF_Receipt.getString("SchemeCode") : "";
                SchemeName = rs_MF_Receipt.getString("SchemeName") != null ? rs_MF_Receipt.getString("SchemeName") : "";
                CustomerName = rs_MF_Receipt.getString("CustomerName") != null ? rs_MF_Receipt.getString("CustomerName") : "";
                CustomerCode = rs_MF_Receipt.getString("CustomerCode") != null ? rs_MF_Receipt.getString("CustomerCode") : "";
                Principle = rs_MF_Receipt.getString("PrincipleAmt");
                Interest = rs_MF_Receipt.getString("InterestAmt");
                Balance = rs_MF_Receipt.getString("Balance");
                PaymentAmt = rs_MF_Receipt.getString("PaymentAmt");
            }
            System.out.println("Global.print_head " + Global_2.print_head);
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
                // Overwrites Global_2.Logopath with the company's stored logo path, so a path set
                // before printing only holds if the header query returns no row.
                Global_2.Logopath = rs_Header.getString("LogoPath");
                State = rs_Header.getString("SName");
                StateCode = "Code : " + rs_Header.getString("SCode");
            }

            // The customer code is compared as text after casting, so the bound string must match
            // how the database renders C_Code. The name joins first, middle and last with commas,
            // and a missing middle name gives an empty part, e.g. "First,,Last".
            String CustomerSql
                    = "select C.C_Code, C.C_RegDate, C.C_FirstName + ',' + ISNULL(C.C_MiddleName, '') + ',' + ISNULL(C.C_LastName, '') as CustomerName, ISNULL(C.C_Address, '') as C_Address"
                    + " from C_Customer C"
                    + " where CAST(C.C_Code AS VARCHAR(50)) = ?";

            System.out.println("CustomerSql= " + CustomerSql);
            PreparedStatement ps_C_Customer = con.connection.prepareStatement(CustomerSql);
            ps_C_Customer.setString(1, CustomerCode);
            ResultSet rs_C_Customer = ps_C_Customer.executeQuery();
            // A match replaces the CustomerName read from the receipt view with this joined form;
            // no match keeps the view's value and leaves custAddress1 as it was.
            if (rs_C_Customer.next()) {
                CustomerName = rs_C_Customer.getString("CustomerName");
                custAddress1 = rs_C_Customer.getString("C_Address");
            }

            // Closes the connection behind the earlier queries and opens a new one for a
            // scrollable statement; the scroll-insensitive type is needed because last and
            // beforeFirst below move the cursor backward.
            con.connection.close();
            con = new DbConn();
            Statement stmt = con.connection.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
            ResultSet rslt = stmt.executeQuery(Global_2.print_MF_Receipt);
            int rowSize = 0;
            // last then getRow gives the row count as the 1-based number of the final row, or 0 if
            // the result is empty; beforeFirst rewinds for the copy loop.
            rslt.last();
            rowSize = rslt.getRow();
            rslt.beforeFirst();
            System.out.println("rowSize " + rowSize);
            ResultSetMetaData rsmd = rslt.getMetaData();
            int columnSize = rsmd.getColumnCount();
            String arr[][] = new String[rowSize][columnSize];

            for (int i = 0; rslt.next() && i < rowSize; i++) {
                for (int j = 0; j < columnSize; j++) {
                    arr[i][j] = rslt.getString(j + 1);
                }
            }

            // Page breaks are worked out once per object. With one line per page, numBreaks is
            // rows minus one: 3 rows give pageBreaks {1, 2}, so pages 0, 1 and 2 exist; 1 row
            // gives an empty array and only page 0.
            if (pageBreaks == null) {
                initTextLines(g);  // sets textLines
                // Zero receipt rows means nothing to print, so the job gets no pages.
                if (textLines.length == 0) {
                    return NO_SUCH_PAGE;
                }
                rowCount = 1;
                System.out.println("textLines.length - " + textLines.length);
                System.out.println(" pf.getImageableHeight() = " + pf.getImageableHeight() + " lineHeight " + lineHeight);
                int linesPerPage = 1;
                if (rowSize > 1 && rowSize < 1) {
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
            // pageBreaks.length + 1 pages exist, so with two breaks index 2 is still a page and
            // index 3 ends the job.
            if (pageIndex > pageBreaks.length) {
                return NO_SUCH_PAGE;
            } // No more pages
            // Only page 0 is drawn; later indexes still return PAGE_EXISTS with nothing on them.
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
     * Runs only while textLines is null: it replaces the connection, counts the receipt rows and
     * allocates textLines with that length. If a query fails, the dialog shows and textLines stays
     * null.
     */
    private void initTextLines(Graphics g) {
        try {
            if (textLines == null) {
                System.out.println("print_MF_Receipt " + Global_2.print_MF_Receipt);
                con.connection.close();
                con = new DbConn();
                Statement stmt = con.connection.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
                ResultSet rslt = stmt.executeQuery(Global_2.print_MF_Receipt);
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
     * Reads the Thankyou column of every privilege row into Global_2.ThankYou, so the last row
     * read wins; an empty table leaves the global unchanged.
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
     * Draws the whole receipt at fixed page coordinates from the fields print filled. Its table
     * box spans x 170 to 420, and column lines at 200 and 360 split serial number, description and
     * amount.
     */
    public void header(Graphics g, PageFormat pf) {
        try {
            System.out.println("Global.Logopath=" + Global_2.Logopath);
            //************************** Company logo ****************************
            ImageIcon imgicon = new ImageIcon(Global_2.Logopath);
            Image img = imgicon.getImage();
            img.getScaledInstance(10, 40, 10);
            img.getScaledInstance(20, 20, Image.SCALE_AREA_AVERAGING);
            // The logo is drawn scaled into a 20 by 20 box at (190, 20).
            g.drawImage(img, 190, 20, 20, 20, null);

            g.setFont(new Font("Arial", Font.BOLD, 15));
            InfineLib_2.drawCenteredString(ComName, 600, 70, g);

            g.setFont(new Font("Arial", Font.PLAIN, 8));
            InfineLib_2.drawCenteredString(Add1 + ", " + Add2 + ", " + Pincode, 600, 85, g);
            InfineLib_2.drawCenteredString(State + " - " + StateCode + " " + Email, 590, 96, g);
            InfineLib_2.drawCenteredString(PhOff + ", " + Mobile, 570, 107, g);

            g.setFont(new Font("Arial", Font.BOLD, 6));

            //***************FORM TITLE**************************//
            g.setFont(new Font("Arial", Font.BOLD, 10));
            Global_2.FormName = "LOAN RECEIPT";
            InfineLib_2.drawCenteredString(Global_2.FormName.toUpperCase(), 600, 200, g);

            //***************RECEIPT NO**************************//
            g.drawString("Receipt No: " + ReceiptNo, 170, 120);

            //***************RECEIPT DATE**************************//
            g.drawString("Date: " + ReceiptDate, 320, 120);

            //***************CUSTOMER DETAILS**************************//
            g.setFont(new Font("Sans Arial", Font.PLAIN, 10));
            g.drawString("Name, ", 170, 138);
            g.setFont(new Font("Arial", Font.PLAIN, 9));
            g.drawString(CustomerName, 170, 150);
            g.drawString("Loan No: " + LoanNo, 320, 150);
            g.drawString("Scheme Name: " + SchemeName, 320, 162);
            g.setFont(new Font("Arial", Font.PLAIN, 10));
            g.drawString(custAddress1, 170, 162);
            g.drawString("Customer Code: " + CustomerCode, 320, 138);

            g.setFont(new Font("Arial", Font.BOLD, 10));
            g.drawString("RegCode: " + InfineLib_2.RegCode, 170, 180);

            //************CUSTOMER GSTIN AND STATE*********************//
            g.setFont(new Font("Arial", Font.PLAIN, 8));
            // An empty GSTIN or the value "0" counts as none, so only state and state code are
            // printed; otherwise the GSTIN label comes first.
            if ((custGSTIN.isEmpty()) || (custGSTIN.equalsIgnoreCase("0"))) {
                g.drawString(custState + "  " + custStateCode, 170, 240);
            } else {
                g.drawString("GSTIN :" + custGSTIN + " " + custState + "  " + custStateCode, 170, 240);

            }

            g.setFont(new Font("Arial", Font.PLAIN, 10));
            g.setFont(new Font("Arial", Font.PLAIN, 9));
            g.drawString("SL", 175, 205);
            g.drawString("N0", 175, 215);
            g.drawString("Description", 210, 210);
            g.drawString("Amount", 365, 210);

            g.drawString("1", 175, 235);
            g.drawString("Principle Amount", 208, 235);
            // Metrics of the current 9 point font. Amounts are right-aligned by starting them at
            // 415 minus their width, so an amount 40 pixels wide starts at 375 and ends at 415,
            // just left of the box edge at 420.
            FontMetrics fmRow = g.getFontMetrics();
            int stationeryWidth = fmRow.stringWidth(Principle);
            g.drawString(Principle, 415 - (stationeryWidth), 235);

            g.drawString("2", 175, 245);
            g.drawString("Interest Amount", 208, 245);
            int advnceWidth = fmRow.stringWidth(Interest);
            g.drawString(Interest, 415 - (advnceWidth), 245);

            g.drawString("3", 175, 255);
            // Balance goes through InfineLib_2.drawString with 150 as its last argument instead of
            // being right-aligned like the other amounts.
            InfineLib_2.drawString(g, "Balance :- " + Balance, 208, 255, 150);

            g.setFont(new Font("Arial", Font.BOLD, 9));
            g.drawString("Total Amount Received", 210, 312);
            int pymntWidth = fmRow.stringWidth(PaymentAmt);
            g.drawString(PaymentAmt, 415 - (pymntWidth), 312);

            Font font = new Font("Arial", Font.PLAIN, 8);
            FontMetrics fm = g.getFontMetrics(font);
            System.out.println("print_MF_Receipt " + Global_2.print_MF_Receipt);
            // Opens yet another connection and rereads the receipt rows with the same scrollable
            // cursor steps as print.
            con.connection.close();
            con = new DbConn();
            Statement stmt = con.connection.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
            ResultSet rslt = stmt.executeQuery(Global_2.print_MF_Receipt);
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
            // header is called from print only for page 0, so the table top is 230 - 40 = 190; the
            // other branch would put it at 40.
            if (pageIndex == 0) {
                yAxisChar = 230;
                yAxisStart = yAxisChar - 40;
            } else {
                yAxisStart = yAxisChar - 10;

            }
            /////////////////////////////////////////////////////////////////////////////////////
            g.setFont(new Font("Arial", Font.PLAIN, 8));
            // Bottom of the table; the lines at 300 and 320 frame the total row, and the line at
            // 220 sits under the column headings.
            yAxisChar = 320;

            //horizontal lines
            if (pageIndex == 0) {
                g.setColor(Color.GRAY);
                g.drawLine(170, 220, 420, 220);
            }
            g.setColor(Color.GRAY);
            g.drawLine(170, yAxisStart, 420, yAxisStart);

            g.drawLine(170, yAxisChar - 20, 420, yAxisChar - 20);
            g.drawLine(170, yAxisChar, 420, yAxisChar);

            //vertical lines
            g.drawLine(170, yAxisStart, 170, yAxisChar);

            g.drawLine(200, yAxisStart, 200, yAxisChar);
            g.drawLine(360, yAxisStart, 360, yAxisChar);

            g.drawLine(420, yAxisStart, 420, yAxisChar);

            // Amount in words
            font = new Font("Arial", Font.PLAIN, 7);
            // fm now measures 7 point Arial, and the signature block below takes its widths from
            // these metrics.
            fm = g.getFontMetrics(font);
            g.setColor(Color.black);
            g.setFont(font);

            String amt = PaymentAmt;
            String str1 = "", str2 = "";
            numberToWord w = new numberToWord();
            // PaymentAmt is split at its decimal point: "1250.50" gives 1250 rupees and 50 paise,
            // producing words for 1250, then " Rupees and", the words for 50, " Paise Only". A
            // zero paise part adds no paise words. A value without a point, or null, throws here;
            // the dialog shows and nothing below is drawn.
            int rupees = Integer.parseInt(amt.split("\\.")[0]);
            str1 = w.convert(rupees);
            str1 = str1 + " Rupees ";
            int paise = Integer.parseInt(amt.split("\\.")[1]);
            if (paise != 0) {
                str2 = str2 + " and";
                str2 = str2 + " " + w.convert(paise);
                str2 = str2 + " Paise";
            }
            String line3 = "Amount in words : " + str1 + str2 + " Only";
            // With yAxis at 0 the words sit at y 330, just below the table's bottom line at 320.
            InfineLib_2.drawString(g, line3, 170, yAxis + 330, 550);

            g.setFont(new Font("Arial", Font.PLAIN, 8));
            String line4 = "Received By ";
            InfineLib_2.drawString(g, line4, 200, yAxis + 350, 550);
            g.setFont(new Font("Arial", Font.BOLD, 8));
            g.setColor(Color.BLACK);

            // x for both signature lines is 400 minus the width of "FOR " plus the upper-cased
            // company name in 7 point metrics; a name 120 pixels wide puts them at x 280, so
            // longer names shift them left. A null ComName throws here.
            int intCompName = fm.stringWidth("FOR " + ComName.toUpperCase());
            g.drawString("FOR SECRETARY", 400 - intCompName, yAxis + 350);

            g.setFont(new Font("Arial", Font.PLAIN, 8));
            g.drawString("(With Status & Seal)", 400 - (intCompName), yAxis + 390);

        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, ex.getMessage());
        }
    }

    /**
     * Draws a company "For" line, a "FOR SECRETARY" label and a status-and-seal note, using the
     * font and fm fields that print sets, so it needs print to have run first.
     */
    private void footer(Graphics g, PageFormat pf) {
        try {
            g.setFont(new Font("Arial", Font.BOLD, 10));

            g.setFont(font);
            g.setColor(Color.BLACK);
            // Width is taken with fm, which print set to 10 point Arial metrics, and places the
            // seal note at 540 minus that width.
            int intCompName = fm.stringWidth("For " + ComName.toUpperCase());
            g.drawString("For " + ComName.toUpperCase(), 50, yAxis + 50);

            g.setColor(Color.black);
            g.setFont(new Font("Serif", Font.BOLD, 10));
            g.drawString("FOR SECRETARY", 200, 235);
            g.setFont(new Font("Arial", Font.PLAIN, 10));
            g.drawString("(with Status & Seal)", 540 - (intCompName), yAxis + 167);
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, ex.getMessage());
        }
    }

    /**
     * Builds the two queries that print runs from Global_2.ReceiptNo and Global_2.COM_ID, doubling
     * any single quote inside the quoted literals, then attaches this object to a job. Cancelling
     * the dialog prints nothing; a PrinterException from the job is shown in a dialog.
     */
    public void Autoprint() {
        PrinterJob job = PrinterJob.getPrinterJob();
        Global_2.print_MF_Receipt = "SELECT ReceiptId, ReceiptNo, ReceiptDate, RegCode, SchemeCode,SchemeName, CustomerCode, CustomerName, LoanNo,  LoanAmount, PrincipleAmt, InterestAmt, PaymentAmt, Balance"
                + " FROM vw_Loan_Receipt_Details WHERE ReceiptNo = '" + String.valueOf(Global_2.ReceiptNo).replace("'", "''") + "' AND CompanyId = '" + String.valueOf(Global_2.COM_ID).replace("'", "''") + "'";
        Global_2.print_head = "select ComName,Add1,Add2,Add3,Pincode,Email,PhOff,Mobile,PhRes,Website,GSTIN,DLNo,CSTNo,FSSAINo,LogoPath,S.SName,S.SCode from company C left join State S ON S.StateId=C.StateId where CompanyId='" + String.valueOf(Global_2.COM_ID).replace("'", "''") + "'";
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
     * Sets sample globals and prints one receipt; the logo path set here is replaced by the
     * company's LogoPath when the header query finds the company.
     */
    public static void main(String args[]) {
        // Turns off bold fonts in the Metal look and feel used by the dialogs.
        UIManager.put("swing.boldMetal", Boolean.FALSE);
        Global_2.ReceiptNo = "17";
        Global_2.MF_RegId = "1";
        Global_2.Logopath = "G:\\CompanyLogo\\SampleLogo.jpg";
        Loan_Rcpt_A6 receipt = new Loan_Rcpt_A6();
        receipt.Autoprint();
    }
}
