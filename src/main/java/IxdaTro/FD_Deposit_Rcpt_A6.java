/*
 * Prints a fixed-layout fixed-deposit receipt for one registration through the Java print system,
 * reading its data from the database whenever a page is requested. Autoprint stores the receipt
 * and company queries in Global_2 statics and hands this object to a PrinterJob. print then runs
 * those queries, looks up the customer's name and address, and works out how many pages exist from
 * the receipt row count. It calls header to draw everything on page 0. The shared connection in
 * con is closed and replaced several times during one print call, and all drawing uses absolute
 * coordinates between x 170 and 420.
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
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;

import javax.print.PrintService;
import javax.swing.ImageIcon;
import javax.swing.JOptionPane;
import javax.swing.UIManager;

/**
 * PrinterJob.print drives this through the Printable contract, calling print with page indexes 0,
 * 1, 2 and so on until it returns NO_SUCH_PAGE.
 */
public class FD_Deposit_Rcpt_A6 implements Printable {

    SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
    SimpleDateFormat sdf2 = new SimpleDateFormat("dd-MM-yyyy");
    DecimalFormat df = new DecimalFormat("########0.00");
    
    /**
     * print, initTextLines and header each close this connection and assign a new DbConn, so the
     * field refers to a different connection after each of those steps.
     */
    DbConn con;
    private PrintService[] printService;
    private String text;
    int pageIndex;
    /**
     * Stays null until the first print call. Its length is the highest page index print accepts,
     * so N breaks allow pages 0 to N.
     */
    int[] pageBreaks;
    /**
     * Only the length is used: one slot per row the receipt query returns, which sets the page
     * count.
     */
    String[] textLines;
    int rowCount = 0;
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
    String MF_Name ="";
    String C_RegId;
    String GroupUnder;
    String C_RegDate;
    String C_FirstName;
    String C_MiddleName;
    String C_LastName;
    String DOB;
    String age;
    String Gender;
    String MaritalStatus;
    String C_Address;
    String MF_ReceiptId;
    String ReceiptNo;
    String WithdrawNo;
    String CustRegNo;
    String ReceiptDate;
    String SchemeName;
    String CustomerCode;
    String PaymentMode;
    String BalAmt;
    String Balance;
    String MF_RegId;
    String Userid;
    String EditUserId;
    String EditFlag;
    String CompanyId;
    String FinYearID;
    String CurrentDate;
    String Narration;
    String MF_InstlmntNo;
    String MF_RegCode;
    String FD_Amt;
    String C_Code;
    String MF_NO;
    String NetAmount;
    String CustomerId;
    String PaymentAmt;
    String FD_RegDate;
    String SchemeCode;
    String MFId;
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
    String BranchName;
    String BAdd1;
    String BAdd2;
    String BAdd3;
    String BPincode;
    String BPhOff;
    String BMobile;
    String BGSTIN;
    String BEmail;
    String BankName = "";
    String Branch = "";
    String AcNo = "";
    String IFSC = "";
    
    float disc_total = 0;
    float disc = 0;
    float qty_total = 0;
    float total_total = 0;
    float total = 0;
    float sgst_total = 0;
    float sgst = 0;
    float Igst = 0;
    float Igst_total = 0;
    float cgst_total = 0;
    float cgst = 0;
    float gross_total = 0;
    float gross = 0;
    float MRP_total = 0;
    float MRP = 0;
    float MRP_GTotal = 0;
    float SaleRate_total = 0;
    float SaleRate = 0;
    float TaxableValue_total = 0;
    float TaxableValue = 0;

    float Taxable0Value = 0, Taxable5Value = 0, Taxable12Value = 0, Taxable18Value = 0, Taxable28Value = 0;
    float GST0 = 0, GST5 = 0, GST12 = 0, GST18 = 0, GST28 = 0;
    int x = 0;
    /**
     * Vertical offset added to the amount-in-words and signature rows in header. At 0 those rows
     * sit at y 330, 350 and 390.
     */
    int yAxis = 0;
    int pageStart = 0;
    int pageEnd = 0;
    int numLines = 0;
    Font font;
    FontMetrics fm;
    Graphics2D g2d;
    
    /**
     * Copies the database name, host and credentials from Global_2 into InfineLib_2 before opening
     * a DbConn. It then loads the thank-you text through privilege, which uses that open
     * connection.
     */
    public FD_Deposit_Rcpt_A6() {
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
        // Kept in a field because header reads pageIndex to choose where its grid starts.
        pageIndex = pIndex;

        font = new Font("Arial", Font.PLAIN, 10);
        fm = g.getFontMetrics(font);
        int lineHeight = fm.getHeight();

        // Every query below runs again on each call, and PrinterJob may call print more than once
        // for the same page index, so the database is read repeatedly during one job.
        try {
            System.out.println("print_MF_Receipt " + Global_2.print_MF_Receipt);
            // Global_2.print_MF_Receipt must already hold the query built by Autoprint. Only the
            // first row is read, and with no row the receipt fields keep their previous values.
            ResultSet rs_MF_Receipt = con.stmt.executeQuery(Global_2.print_MF_Receipt);

            if (rs_MF_Receipt.next()) {
                FD_RegDate = rs_MF_Receipt.getString("FD_RegDate");
                System.out.println("FD_RegDate= " + FD_RegDate);
                CustRegNo = rs_MF_Receipt.getString("FD_RegNo");
                // RegCode goes into a static on InfineLib_2, where header reads it back. Null
                // columns become empty strings here, while FD_RegDate, FD_RegNo and FD_Amt can
                // stay null.
                InfineLib_2.RegCode = (rs_MF_Receipt.getString("RegCode") != null) ? rs_MF_Receipt.getString("RegCode") : "";
                SchemeCode = (rs_MF_Receipt.getString("SchemeCode") != null) ? rs_MF_Receipt.getString("SchemeCode") : "";
                SchemeName = (rs_MF_Receipt.getString("SchemeName") != null) ? rs_MF_Receipt.getString("SchemeName") : "";
                CustomerName = (rs_MF_Receipt.getString("CustomerName") != null) ? rs_MF_Receipt.getString("CustomerName") : "";
                CustomerCode = (rs_MF_Receipt.getString("CustCode") != null) ? rs_MF_Receipt.getString("CustCode") : "";
                FD_Amt = rs_MF_Receipt.getString("FD_Amt");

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
                // The company's LogoPath overwrites Global_2.Logopath, so header draws the logo
                // named by the company row whenever one is found.
                Global_2.Logopath = rs_Header.getString("LogoPath");
                State = rs_Header.getString("SName");
                // StateCode carries its own label, so header prints it without adding one.
                StateCode = "Code : " + rs_Header.getString("SCode");

            }

            // Casting C_Code to text lets the string CustomerCode be bound directly. The name is
            // rebuilt as first, middle and last parts joined by commas, with ISNULL giving empty
            // parts, so a missing middle name yields two adjacent commas.
            String CustomerSql = "select C.C_Code, C.C_RegDate, C.C_FirstName + ',' + ISNULL(C.C_MiddleName, '') + ',' + ISNULL(C.C_LastName, '') as CustomerName, ISNULL(C.C_Address, '') as C_Address from C_Customer C "
                    + "where CAST(C.C_Code AS VARCHAR(50)) = ?";
            
            System.out.println("CustomerSql= " + CustomerSql);
            PreparedStatement ps_C_Customer = con.connection.prepareStatement(CustomerSql);
            ps_C_Customer.setString(1, CustomerCode);
            ResultSet rs_C_Customer = ps_C_Customer.executeQuery();

            // When a customer row matches, its comma-joined name replaces the name from the
            // receipt view. Otherwise the view's name and the earlier address value stay.
            if (rs_C_Customer.next()) {
                CustomerName = rs_C_Customer.getString("CustomerName");
                custAddress1 = rs_C_Customer.getString("C_Address");
            }
            con.connection.close();
            con = new DbConn();
            // A scroll-insensitive result set is needed because last and beforeFirst are used to
            // count rows, and JDBC rejects last on a forward-only set.
            java.sql.Statement stmt = con.connection.createStatement(java.sql.ResultSet.TYPE_SCROLL_INSENSITIVE, java.sql.ResultSet.CONCUR_READ_ONLY);
            java.sql.ResultSet rslt = stmt.executeQuery(Global_2.print_MF_Receipt);
            int rowSize = 0;
            // Moving to the last row and reading getRow gives the row count: 3 rows give 3, and no
            // rows give 0. beforeFirst rewinds the set so next starts at row one.
            rslt.last();
            rowSize = rslt.getRow();
            rslt.beforeFirst();
            System.out.println("rowSize " + rowSize);
            java.sql.ResultSetMetaData rsmd = rslt.getMetaData();
            int columnSize = rsmd.getColumnCount();

            String arr[][] = new String[rowSize][columnSize];
            for (int i = 0; rslt.next() && i < rowSize; i++) {
                for (int j = 0; j < columnSize; j++) {
                    arr[i][j] = rslt.getString(j + 1);
                }
            }                       
                        
            // Pagination is worked out only on the first call, since pageBreaks stays set for
            // later page indexes.
            if (pageBreaks == null) {
                initTextLines(g);
                // With no receipt rows there is nothing to print, so the job ends before page 0.
                if (textLines.length == 0) {
                    return NO_SUCH_PAGE;
                }
                rowCount = 1;
                System.out.println("textLines.length - " + textLines.length);
                System.out.println(" pf.getImageableHeight() = " + pf.getImageableHeight() + " lineHeight " + lineHeight);

                // Both branches below leave linesPerPage at 1, so each receipt row counts as its
                // own page.
                int linesPerPage = 1;

                if (rowSize > 1 && rowSize < 1) {
                    linesPerPage = 1;
                } else {
                    linesPerPage = 1;
                }

                System.out.println(" linesPerPage " + linesPerPage);
                
                int numBreaks = 0;
               
                // With one line per page, numBreaks is rows minus one. For example, 1 row gives 0
                // breaks and only page 0, and 3 rows give 2 breaks and pages 0 to 2.
                numBreaks = (textLines.length - 1) / linesPerPage;
                
                System.out.println(" numBreaks = " + numBreaks);
                pageBreaks = new int[numBreaks];

                for (int b = 0; b < numBreaks; b++) {
                    pageBreaks[b] = (b + 1) * linesPerPage;
                }
            }

            // A page index beyond the break count ends the job. With 0 breaks, index 1 is the
            // first one rejected.
            if (pageIndex > pageBreaks.length) {
                return Printable.NO_SUCH_PAGE;
            }

            // Only page 0 is drawn. Any later page that passes the check above is reported as
            // existing but left blank.
            if (pageIndex == 0) {
                header(g, pf);
            }
                       
        } catch (Exception ex) {
            // Any failure in the queries or layout shows its message and returns NO_SUCH_PAGE,
            // which stops the job at this page.
            JOptionPane.showMessageDialog(null, ex.getMessage());
            return Printable.NO_SUCH_PAGE;
        }

        return Printable.PAGE_EXISTS;
    }

    /**
     * Sizes textLines once, to the number of rows the receipt query returns. Later calls find
     * textLines set and do nothing.
     */
    private void initTextLines(Graphics g) {
        try {
            if(textLines == null){
                System.out.println("print_MF_Receipt " + Global_2.print_MF_Receipt);
                // Closes the connection print just used and opens a fresh one, so con refers to a
                // new DbConn afterwards.
                con.connection.close();
                con = new DbConn();
                java.sql.Statement stmt = con.connection.createStatement(java.sql.ResultSet.TYPE_SCROLL_INSENSITIVE, java.sql.ResultSet.CONCUR_READ_ONLY);
                java.sql.ResultSet rslt = stmt.executeQuery(Global_2.print_MF_Receipt);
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
            // If this fails, textLines may remain null, and reading its length in print then lands
            // in print's own catch, ending the job.
            JOptionPane.showMessageDialog(null, ex.getMessage());
        }
    }

    /**
     * Copies the Thankyou column of each privilege row into Global_2.ThankYou, so with several
     * rows the last one read wins. With none, the global keeps its earlier value.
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
     * Draws the logo and company block, title, registration and customer details, and a two-row
     * table with the amount right-aligned. It also draws the amount in words and the signature
     * area. It relies on print having filled the company, customer and amount fields first.
     */
    public void header(final Graphics g, final PageFormat pf) {

        try {
            System.out.println("Global.Logopath=" + Global_2.Logopath);

            ImageIcon imgicon;
            imgicon = new ImageIcon(Global_2.Logopath);
            Image img = imgicon.getImage();
            img.getScaledInstance(10, 40, 10);
            img.getScaledInstance(20, 20, Image.SCALE_AREA_AVERAGING);
            // Passing width and height 20 makes drawImage scale the logo into a 20 by 20 box at
            // (190, 20).
            g.drawImage(img, 190, 20, 20, 20, null);
            g.setFont(new java.awt.Font("Arial", Font.BOLD, 15));
            InfineLib_2.drawCenteredString(ComName, 600, 70, g);
            g.setFont(new java.awt.Font("Arial", Font.PLAIN, 8));
            InfineLib_2.drawCenteredString(Add1 + ", " + Add2 + ", " + Pincode, 600, 85, g);

            InfineLib_2.drawCenteredString(State + " - " + StateCode + " " + Email, 590, 96, g);

            InfineLib_2.drawCenteredString(PhOff + ", " + Mobile, 570, 107, g);
            g.setFont(new java.awt.Font("Arial", Font.BOLD, 6));
             

            g.setFont(new java.awt.Font("Arial", Font.BOLD, 10));
            // Sets the shared Global_2.FormName as a side effect before drawing it as the title.
            Global_2.FormName = "FD DEPOSIT RECEIPT";
            InfineLib_2.drawCenteredString(Global_2.FormName.toUpperCase(), 600, 200, g);
            g.drawString("Reg No: " + CustRegNo, 170, 120);
            g.drawString("Date: " + FD_RegDate, 320, 120);
            g.setFont(new java.awt.Font("Sans Arial", Font.PLAIN, 10));
            g.drawString("Name, ", 170, 138);
            g.setFont(new java.awt.Font("Arial", Font.PLAIN, 9));
            g.drawString(CustomerName, 170, 150);
            g.drawString("Customer Code: " + CustomerCode, 320, 138);
            g.drawString("Scheme Code: " + SchemeCode, 320, 150);
            g.setFont(new java.awt.Font("Arial", Font.PLAIN, 10));
            g.drawString(custAddress1, 170, 162);
            g.setFont(new java.awt.Font("Arial", Font.BOLD, 10));
            g.drawString("RegCode: " + InfineLib_2.RegCode, 170, 180);
            
            g.setFont(new java.awt.Font("Arial", Font.PLAIN, 8));

            // The GSTIN prefix is drawn only when custGSTIN is neither empty nor 0. Otherwise just
            // the customer state and code appear.
            if (!(custGSTIN.isEmpty() || custGSTIN.equalsIgnoreCase("0"))) {
                g.drawString("GSTIN :" + custGSTIN + " " + custState + "  " + custStateCode, 170, 240);
            } else {
                g.drawString(custState + "  " + custStateCode, 170, 240);
            }

           
            g.setFont(new java.awt.Font("Arial", Font.PLAIN, 10));
            g.setFont(new java.awt.Font("Arial", Font.PLAIN, 9));
            g.drawString("SL", 175, 205);
            g.drawString("N0", 175, 215);
            g.drawString("Description", 210, 210);
            g.drawString("1", 175, 235);
            g.drawString("Scheme:-" + SchemeName, 208, 235);
            g.drawString("2", 175, 245);
            g.drawString("Deposit Amount", 208, 245);
            
            g.drawString("Amount", 365, 210);
         
            FontMetrics fmRow = g.getFontMetrics();
            // Right-aligns the amount by making the text end at x 415, inside the amount column
            // that runs from 360 to 420. For example, a 30-pixel-wide amount starts at 385.
            int balanceWidth = fmRow.stringWidth(FD_Amt);
                g.drawString(FD_Amt, 415 - balanceWidth, 245);
            g.setFont(new java.awt.Font("Arial", Font.BOLD, 9));
                g.drawString("Total Amount Received", 210, 312);
                // The total reuses the width measured in the plain 9-point font, so it lines up
                // with the deposit amount drawn above it.
                g.drawString(FD_Amt, 415 - balanceWidth, 312);
            
                   Font font = new Font("Arial", Font.PLAIN, 8);
            FontMetrics fm = g.getFontMetrics(font);
            
            System.out.println("print_MF_Receipt " + Global_2.print_MF_Receipt);
            // Reopens the connection and counts the receipt rows again, the same way print does.
            con.connection.close();
            con = new DbConn();
            java.sql.Statement stmt = con.connection.createStatement(java.sql.ResultSet.TYPE_SCROLL_INSENSITIVE, java.sql.ResultSet.CONCUR_READ_ONLY);
            java.sql.ResultSet rslt = stmt.executeQuery(Global_2.print_MF_Receipt);
            int rowSize = 0;
            rslt.last();
            rowSize = rslt.getRow();
            rslt.beforeFirst();
            java.sql.ResultSetMetaData rsmd = rslt.getMetaData();
            int columnSize = rsmd.getColumnCount();

            String arr[][] = new String[rowSize][columnSize];
            for (int i = 0; rslt.next() && i < rowSize; i++) {
                for (int j = 0; j < columnSize; j++) {
                    arr[i][j] = rslt.getString(j + 1);
                }
            }
            int yAxisChar = 50;
            int yAxisStart = 0;
            // On page 0 the grid top is 230 minus 40, which is y 190, just above the SL and
            // Description headings drawn at y 205 to 215.
            if (pageIndex == 0) {
                yAxisChar = 230;
                yAxisStart = yAxisChar - 40;
            } else {
                yAxisStart = yAxisChar - 10;
            }
           
            g.setFont(new Font("Arial", Font.PLAIN, 8));
            // With yAxisChar at 320, the total row lies between y 300 and 320, which brackets the
            // total text drawn at y 312.
            yAxisChar = 320;
            if (pageIndex == 0) {
                g.setColor(Color.GRAY);
                g.drawLine(170, 220, 420, 220);

            }
                g.setColor(Color.GRAY);
                // Horizontal rules at the top, at 220, above the total row and at the bottom are
                // crossed by vertical rules at x 170, 200, 360 and 420. Together they form the SL,
                // description and amount columns.
                g.drawLine(170, yAxisStart, 420, yAxisStart);
                g.drawLine(170, yAxisChar - 20, 420, yAxisChar - 20);
                g.drawLine(170, yAxisChar, 420, yAxisChar);
                g.drawLine(170, yAxisStart, 170, yAxisChar);
                g.drawLine(200, yAxisStart, 200, yAxisChar);
                   g.drawLine(360, yAxisStart, 360, yAxisChar);
                g.drawLine(420, yAxisStart, 420, yAxisChar);
                Font fontv = new Font("Arial", Font.PLAIN, 7);
                // fm now measures the 7-point font, and the signature offset below is computed
                // with it.
                fm = g.getFontMetrics(fontv);
                g.setColor(Color.BLACK);
              g.setFont(fontv);  
             String str2 ="";
             numberToWord w = new numberToWord(); 
            
            // The amount is split at its decimal point, so 1500.50 gives 1500 rupees and 50 paise.
            // A value without a decimal point has no second part, so index 1 throws, and the catch
            // below shows the error in place of the rest of the receipt.
            int rupees=Integer.parseInt(FD_Amt.split("\\.")[0]);
            String str1=w.convert(rupees);
            str1 +=" Rupees ";
            int paise=Integer.parseInt(FD_Amt.split("\\.")[1]);
             // Zero paise, as in 1500.00, leaves str2 empty, so the line reads the rupee words
             // followed by Only.
             if(paise!=0)
            {
            str2 += " and";
            
            str2 += w.convert(paise);
            str2 +=" Paise";
            }
            
            String line3 = "Amount in words : " + str1+str2+" Only";
            InfineLib_2.drawString(g, line3, 170, yAxis + 330, 550);
            g.setFont(new java.awt.Font("Arial", Font.PLAIN, 8));            
            String line4 = "Received By ";            
            InfineLib_2.drawString(g, line4, 200, yAxis + 350, 550);
            g.setFont(new java.awt.Font("Arial", Font.BOLD, 8));
            g.setColor(Color.BLACK);
            // Both the secretary line and the seal line are shifted left from x 400 by the width
            // of FOR plus the upper-cased company name in the 7-point font. A longer company name
            // therefore moves them further left.
            int intCompName = fm.stringWidth("FOR " + ComName.toUpperCase());
            g.drawString("FOR SECRETARY", 400 - intCompName, yAxis + 350);
            g.setFont(new java.awt.Font("Arial", Font.PLAIN, 8));
            fm.stringWidth("For " + ComName);
            g.drawString("(With Status & Seal)", 400 - intCompName, yAxis + 390);

        } catch (Exception ex) {
            // An error stops drawing at the failing step and shows its message. print still
            // returns PAGE_EXISTS, so whatever was drawn up to that point is printed.
            JOptionPane.showMessageDialog(null, ex.getMessage());
        }

    }

    private void footer(final Graphics g, final PageFormat pf) {
        try {
            g.setFont(new Font("Arial", Font.BOLD, 10));
           g.setFont(font);
           g.setColor(Color.BLACK);
        int intCompName = fm.stringWidth("For " + ComName.toUpperCase());
            g.drawString("For " + ComName.toUpperCase(), 50, yAxis + 50);
           
            g.setColor(Color.black);
            g.setFont(new java.awt.Font("Serif", Font.BOLD, 10));
            
            g.drawString("FOR SECRETARY", 200, 235);
           g.setFont(new Font("Arial", Font.PLAIN, 10));
            fm.stringWidth("For " + ComName);
            g.drawString("(with Status & Seal)", 540 - intCompName, yAxis + 167);
            
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, ex.getMessage());
        }
    }

    // Escapes single quotes so a value can be embedded in a quoted SQL literal
    private static String sqlQuote(Object value) {
        // Each quote is doubled, so it's becomes it''s, and String.valueOf turns a null value into
        // the text null.
        return String.valueOf(value).replace("'", "''");
    }

    /**
     * Builds the two queries that print and header read from Global_2, both filtered by
     * Global_2.CustRegNo and Global_2.COM_ID. It then shows the print dialog, and cancelling it
     * prints nothing.
     */
    public void Autoprint() {
        PrinterJob job = PrinterJob.getPrinterJob();

        Global_2.print_MF_Receipt = "SELECT FD_RegNo, FD_RegDate, RegCode,  CustomerName, CustCode, SchemeCode, SchemeName, FD_Amt FROM vw_FD_Registration WHERE FD_RegNo = '" + sqlQuote(Global_2.CustRegNo) + "' AND CompanyId = '" + sqlQuote(Global_2.COM_ID) + "'";
        Global_2.print_head = "select ComName,Add1,Add2,Add3,Pincode,Email,PhOff,Mobile,PhRes,Website,GSTIN,DLNo,CSTNo,FSSAINo,LogoPath,S.SName,S.SCode from company C "
                + "left join State S ON S.StateId=C.StateId where CompanyId='" + sqlQuote(Global_2.COM_ID) + "'";

        // The printable must be set before job.print, which calls back into print for each page.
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
     * Sets sample registration globals and turns off bold Metal fonts before printing one receipt.
     * The logo path set here is replaced if the company query returns a LogoPath.
     */
    public static void main(String[] args) {
        UIManager.put("swing.boldMetal", Boolean.FALSE);
        Global_2.CustRegNo = "FD/26/2";
        Global_2.MF_RegId = "1";
        Global_2.Logopath = "G:\\CompanyLogo\\OraneLogo.jpg";
        FD_Deposit_Rcpt_A6 receipt = new FD_Deposit_Rcpt_A6();
        receipt.Autoprint();

    }

}
