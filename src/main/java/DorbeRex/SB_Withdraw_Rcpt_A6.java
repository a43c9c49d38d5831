/*
 * Prints a receipt for one savings withdrawal through the Java print API, with its figures drawn
 * from the database. Autoprint takes the withdraw number and company id from Global_2, stores the
 * receipt and company-header SQL back into Global_2, and opens the print dialog; the print system
 * then calls print for each page index. print reloads the withdrawal row, splits the withdrawn
 * amount into interest and principal, loads company and customer details, works out the page count
 * once, and on page 0 draws everything through header. The values pass from print to header only
 * through instance fields, and con is closed and replaced between several queries, so later steps
 * always use the newest DbConn.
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

public class SB_Withdraw_Rcpt_A6 implements Printable{
    /**
     * sdf1 parses dates in the database form yyyy-MM-dd and sdf2 turns them into dd-MM-yyyy for
     * the printed interest period.
     */
    SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd"); 
    SimpleDateFormat sdf2 = new SimpleDateFormat("dd-MM-yyyy");
    /**
     * Always gives exactly two decimals and no grouping, so the amount-in-words code can split on
     * the dot and get two parts; for example 1500 becomes "1500.00".
     */
    DecimalFormat df = new DecimalFormat("########0.00");
    private PrintService[] printService;
    private String text;
    int pageIndex;
    int[] pageBreaks;
    String[] textLines;
    int rowCount = 0;
    
    String ComName, Add1,Add2,Add3,Pincode,Email,PhOff,Mobile,Website,GSTIN, FSSAINo,DLNo,CSTNo,State,StateCode;
    String CustomerName ="", custAddress1 = "", custAddress2 = "", custPinCode = "", custMobile = "", custtelOffice = "",
        custGSTIN = "", custDLNo = "", custCSTNo = "", custState = "", custStateCode = "";
    String MF_Name ="";
    String C_RegId,GroupUnder,C_RegDate,C_FirstName,C_MiddleName,C_LastName,DOB,age,Gender, MaritalStatus, C_Address;
    String MF_ReceiptId, ReceiptNo, WithdrawNo, CustRegNo, ReceiptDate, SchemeName, CustomerCode, PaymentMode, BalAmt, Balance, MF_RegId, Userid,EditUserId,
                EditFlag, CompanyId, FinYearID, CurrentDate,Narration,MF_InstlmntNo,MF_RegCode,FD_Amt,Intrstfrom,Intrstto,Amount,
                  Intrst,WithdrawAmt,C_Code,MF_NO,NetAmount,CustomerId,PaymentAmt,FD_RegDate,SchemeCode,MFId;
    
// DeliveryAddress    
    String DelCustomerName ="", DelcustAddress1 = "", DelcustAddress2 = "", DelcustPinCode = "", DelcustMobile = "", DelcusttelOffice = "",
        DelcustGSTIN = "", DelcustDLNo = "",DelcustCSTNo = "", DelcustState = "", DelcustStateCode = "";
    
//Bank Details    

    String BranchName,BAdd1,BAdd2,BAdd3,BPincode,BPhOff,BMobile,BGSTIN,BEmail;
    String BankName = "", Branch= "", AcNo = "", IFSC = "";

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
    /**
     * Set in print from the withdrawal row and read by header for the principal and interest rows
     * of the table.
     */
    double WithdrawInterest = 0, WithdrawPrincipal = 0;
    
    float Taxable0Value = 0;
    float Taxable5Value = 0;
    float Taxable12Value = 0;
    float Taxable18Value = 0;
    float Taxable28Value = 0;
    
    float GST0 = 0;
    float GST5 = 0;
    float GST12 = 0;
    float GST18 = 0;
    float GST28 = 0;
    
    DbConn con;
    
    /**
     * Filled by Autoprint and bound, in this order, to the placeholders of the receipt query.
     */
    private String receiptWithdrawNo;
    private String receiptCompanyId;
    
    int x = 0;
    /**
     * This class never assigns yAxis, so the positions built on it stay at their base values, such
     * as 330 for the amount in words.
     */
    int yAxis = 0;
    int pageStart = 0;
    int pageEnd = 0;
    int numLines = 0;
    Font font;
    FontMetrics fm;
    Graphics2D g2d;
    
    /**
     * Copies the database settings from Global_2 into InfineLib_2 first, then opens the
     * connection, reads the thank-you text and looks up the available print services.
     */
    public SB_Withdraw_Rcpt_A6() 
    {
        InfineLib_2.DatabaseName=Global_2.DatabaseName;
        InfineLib_2.localhost = Global_2.localhost;
        InfineLib_2.DUName = Global_2.UName;
        InfineLib_2.DPwd = Global_2.UPwd;
        con = new DbConn();
        privilege();
        printService = PrinterJob.lookupPrintServices();
    }
    
    @Override
    public int print(Graphics g, PageFormat pf, int pIndex) throws PrinterException 
    {
        // Kept in a field because header picks its table layout from the page index.
        pageIndex = pIndex;
        font = new Font("Arial", Font.PLAIN, 10);
        
        fm = g.getFontMetrics(font);
        int lineHeight = fm.getHeight();
        try {

            
            System.out.println("print_MF_Receipt "+Global_2.print_MF_Receipt);
            // Binds the withdraw number and company id to the two placeholders; when no row comes
            // back, the receipt fields keep whatever they held before.
            ResultSet rs_MF_Receipt = prepareQuery(con, Global_2.print_MF_Receipt, receiptWithdrawNo, receiptCompanyId).executeQuery();
            if(rs_MF_Receipt.next()){        
           
            ReceiptDate = rs_MF_Receipt.getString("WithdrawDate");
            System.out.println("Withdraw Date= "+ReceiptDate);

            // Null text columns become empty strings so the labels drawn later do not show the
            // word null.
            WithdrawNo = rs_MF_Receipt.getString("WithdrawNo") != null ? rs_MF_Receipt.getString("WithdrawNo") : "";
            CustRegNo = rs_MF_Receipt.getString("Cust_RegNo");
            InfineLib_2.RegCode = rs_MF_Receipt.getString("RegCode") != null ? rs_MF_Receipt.getString("RegCode") : "";
            
            SchemeCode = rs_MF_Receipt.getString("SchemeCode") != null ? rs_MF_Receipt.getString("SchemeCode") : "";
            SchemeName = rs_MF_Receipt.getString("SchemeName") != null ? rs_MF_Receipt.getString("SchemeName") : "";
            CustomerName = rs_MF_Receipt.getString("CustomerName") != null ? rs_MF_Receipt.getString("CustomerName") : "";
            CustomerCode = rs_MF_Receipt.getString("CustCode") != null ? rs_MF_Receipt.getString("CustCode") : "";

            // Date format conversion: yyyy-MM-dd -> dd-MM-yyyy
            String rawIntFrom = rs_MF_Receipt.getString("Intrstfrom") != null ? rs_MF_Receipt.getString("Intrstfrom") : "";
            try { Intrstfrom = sdf2.format(sdf1.parse(rawIntFrom)); } catch (Exception e) { Intrstfrom = rawIntFrom; }
            String rawIntTo = rs_MF_Receipt.getString("Intrstto") != null ? rs_MF_Receipt.getString("Intrstto") : "";
            try { Intrstto = sdf2.format(sdf1.parse(rawIntTo)); } catch (Exception e) { Intrstto = rawIntTo; }

            // Numeric columns fall back to "0" so the later parseDouble and parseFloat calls get a
            // number.
            Amount     = rs_MF_Receipt.getString("Amount") != null ? rs_MF_Receipt.getString("Amount") : "0";
            Intrst     = rs_MF_Receipt.getString("IntrstAmt") != null ? rs_MF_Receipt.getString("IntrstAmt") : "0";
            Balance    = rs_MF_Receipt.getString("BalAmt") != null ? rs_MF_Receipt.getString("BalAmt") : "0";
            WithdrawAmt = rs_MF_Receipt.getString("WithDrawAmt") != null ? rs_MF_Receipt.getString("WithDrawAmt") : "0";
            
            // Calculate Interest and Principal portions dynamically
            double withdrawAmtVal = Double.parseDouble((WithdrawAmt != null && !WithdrawAmt.trim().isEmpty()) ? WithdrawAmt : "0");
            double interestAmtVal = Double.parseDouble((Intrst != null && !Intrst.trim().isEmpty()) ? Intrst : "0");

            // Interest is taken first and the rest counts as principal: withdrawing 1500 with 200
            // interest gives 200 interest and 1300 principal, while withdrawing 150 gives 150
            // interest and 0 principal.
            if (withdrawAmtVal <= interestAmtVal) 
            {
                // All interest gets deducted, no principal impact
                WithdrawInterest = withdrawAmtVal;
                WithdrawPrincipal = 0;
            } 
            else 
            {
                // First interest gets deducted, then the rest is principal
                WithdrawInterest = interestAmtVal;
                WithdrawPrincipal = withdrawAmtVal - interestAmtVal;
            }
        }
        
        System.out.println("Global.print_head "+Global_2.print_head);
        // The header query has one placeholder, the company id; its logo path is written into
        // Global_2.Logopath, which header then loads.
        ResultSet rs_Header = prepareQuery(con, Global_2.print_head, receiptCompanyId).executeQuery();
        if(rs_Header.next())
        {
            ComName=rs_Header.getString("ComName");
            Add1=rs_Header.getString("Add1");
            Add2=rs_Header.getString("Add2");
            Add3=rs_Header.getString("Add3");
            Pincode=rs_Header.getString("Pincode");
            Email=rs_Header.getString("Email");
            PhOff=rs_Header.getString("PhOff");
            Mobile=rs_Header.getString("Mobile");
            Website=rs_Header.getString("Website");
            GSTIN=rs_Header.getString("GSTIN");
            FSSAINo=rs_Header.getString("FSSAINo");
            DLNo=rs_Header.getString("DLNo");
            CSTNo=rs_Header.getString("CSTNo");
            Global_2.Logopath=rs_Header.getString("LogoPath");
            State=rs_Header.getString("SName");
            // The state code is stored with its "Code : " label already attached, so header prints
            // it as is.
            StateCode = "Code : " + rs_Header.getString("SCode");
        }
        
        // Matches the customer by casting C_Code to text and comparing it with the code from the
        // withdrawal row; the name joins first, middle and last name with commas, and missing
        // middle or last names become empty.
        String CustomerSql = "select C.C_Code, C.C_RegDate, C.C_FirstName + ',' + ISNULL(C.C_MiddleName, '') + ',' + ISNULL(C.C_LastName, '') as CustomerName, ISNULL(C.C_Address, '') as C_Address from C_Customer C where CAST(C.C_Code AS VARCHAR(50)) = ?";
        System.out.println("CustomerSql= "+CustomerSql);

        PreparedStatement ps_C_Customer = con.connection.prepareStatement(CustomerSql);
        ps_C_Customer.setString(1, CustomerCode);
        ResultSet rs_C_Customer = ps_C_Customer.executeQuery();
        // When a customer row is found, its name replaces the one from the withdrawal view;
        // otherwise the view name stays and custAddress1 keeps its earlier value.
        if(rs_C_Customer.next())
        {
            CustomerName = rs_C_Customer.getString("CustomerName");
            custAddress1 = rs_C_Customer.getString("C_Address");
        }
        
        // The connection used so far is closed and a new DbConn opened before the receipt query
        // runs again.
        con.connection.close();
        con = new DbConn();
        PreparedStatement stmt = prepareQuery(con, Global_2.print_MF_Receipt, receiptWithdrawNo, receiptCompanyId);
        ResultSet rslt = stmt.executeQuery();
        int rowSize = 0;
        // Moving to the last row and reading its number gives the row count; beforeFirst then
        // rewinds so next starts at row one, which needs the scrollable result set from
        // prepareQuery.
        rslt.last();   
        rowSize = rslt.getRow(); 
        rslt.beforeFirst();
        System.out.println("rowSize "+rowSize);
       
        ResultSetMetaData rsmd = rslt.getMetaData();
        int columnSize = rsmd.getColumnCount();
        
        String arr[][] = new String[rowSize][columnSize];
        // Copies each row into a string matrix, stopping at rowSize or when the result set runs
        // out, whichever comes first.
        for (int i = 0; rslt.next() && i < rowSize; i++) {
            for (int j = 0; j < columnSize; j++) {
                arr[i][j] = rslt.getString(j+1);
            }
        }
            // Page breaks are worked out only on the first call, since pageBreaks stays set
            // afterwards; later calls for other pages reuse them.
            if (pageBreaks == null) {
                initTextLines(g);
                if (textLines.length == 0) {
                    return NO_SUCH_PAGE;
                }
                rowCount = 1;
                System.out.println("textLines.length - " + textLines.length);
                System.out.println(" pf.getImageableHeight() = " + pf.getImageableHeight()+ " lineHeight " + lineHeight);
                 int linesPerPage = 1; // Default value
                if (rowSize > 1 && rowSize < 1) 
                {
                    linesPerPage = 1;
                } 
                else 
                {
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
            // Page indexes from 0 up to the number of breaks exist, so 3 rows give pages 0, 1 and
            // 2, and index 3 ends the job.
            if (pageIndex > pageBreaks.length) {
                return NO_SUCH_PAGE;
            }
            // Only the first page has content drawn; later existing pages are reported as present
            // but stay blank.
            if (pageIndex == 0) {

                header(g, pf);
            }            
        }
        catch (Exception ex) {
            // Any failure while loading or drawing shows its message in a dialog and reports no
            // such page, which ends printing.
            JOptionPane.showMessageDialog(null, ex.getMessage());                    
            return NO_SUCH_PAGE;
        } 
        return PAGE_EXISTS;
    }
    
    /**
     * Sizes textLines to the number of receipt rows, and only when it is still null; the array
     * entries stay null, since print uses only its length.
     */
    private void initTextLines(Graphics g) 
    {
        try 
        { 
            if (textLines == null) 
            {
                System.out.println("print_MF_Receipt "+Global_2.print_MF_Receipt);
                con.connection.close();
                con = new DbConn();
                PreparedStatement stmt = prepareQuery(con, Global_2.print_MF_Receipt, receiptWithdrawNo, receiptCompanyId);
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
        } 
        catch (Exception ex) 
        {
            JOptionPane.showMessageDialog(null, ex.getMessage());
        }
    }
    /**
     * Builds a scroll-insensitive, read-only statement so callers can jump to the last row to
     * count rows, then binds each parameter as a string in the given order.
     */
    private PreparedStatement prepareQuery(DbConn db, String sql, String... params) throws SQLException {
        PreparedStatement ps = db.connection.prepareStatement(sql, ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
        for (int i = 0; i < params.length; i++) {
            ps.setString(i + 1, params[i]);
        }
        return ps;
    }
    /**
     * Reads the Thankyou column from every privilege row; the loop keeps the last row's value in
     * Global_2.ThankYou, and failures only show a dialog.
     */
    private void privilege(){
        try {
            InfineLib_2.sql = "select Thankyou from privilege";
            ResultSet rs = con.stmt.executeQuery(InfineLib_2.sql);
            System.out.println("privilege "+InfineLib_2.sql);
            while(rs.next()){
                Global_2.ThankYou = rs.getString("Thankyou");
            }
        }
        catch (Exception e) {
            JOptionPane.showMessageDialog(null, e.getMessage());
        }
    }
    
    /**
     * Draws the whole receipt on one page: logo and centred company block at the top, the title,
     * the withdrawal and customer details, a three-row table with principal, interest and interest
     * period, the total, the amount in words and the signature labels. It reads only fields that
     * print has filled and shows any exception in a dialog.
     */
    public void header(Graphics g,PageFormat pf) 
    {
        try {
                System.out.println("Global.Logopath="+Global_2.Logopath);
                ImageIcon imgicon = new ImageIcon(Global_2.Logopath);
                Image img = imgicon.getImage();
                img.getScaledInstance(10, 40, 10);
                img.getScaledInstance(20, 20, Image.SCALE_AREA_AVERAGING);
                // The logo is drawn at x 190, y 20, scaled to a 20 by 20 box.
                g.drawImage(img, 190, 20, 20, 20, null);

           g.setFont(new Font("Arial", Font.BOLD, 15));
           InfineLib_2.drawCenteredString(ComName,600 , 70, g);
            g.setFont(new Font("Arial", Font.PLAIN, 8));
            InfineLib_2.drawCenteredString(Add1+", "+Add2+", "+Pincode, 600, 85, g);
            InfineLib_2.drawCenteredString(State+" - "+StateCode+" "+Email, 590, 96, g);
            InfineLib_2.drawCenteredString(PhOff+", "+Mobile, 570, 107, g);
            
            g.setFont(new Font("Arial", Font.BOLD, 6));
            // These parse the stored strings, with null or blank treated as zero, so bad numeric
            // text raises NumberFormatException into the catch below.
            float WithdAmt = Float.parseFloat((WithdrawAmt != null && !WithdrawAmt.trim().isEmpty()) ? WithdrawAmt : "0");
            float Amt      = Float.parseFloat((Amount != null && !Amount.trim().isEmpty()) ? Amount : "0");
            float Bal      = Float.parseFloat((Balance != null && !Balance.trim().isEmpty()) ? Balance : "0");


            g.setFont(new Font("Arial", Font.BOLD, 10));
            Global_2.FormName = "SB Withdrawal RECEIPT";
            InfineLib_2.drawCenteredString(Global_2.FormName.toUpperCase(), 600, 200, g);

            g.drawString("Withdraw No: "+WithdrawNo, 170,120 );
            g.drawString("Date: "+ReceiptDate, 320, 120);                 

            g.setFont(new Font("Sans Arial", Font.PLAIN, 10));
            g.drawString("Name, ", 170,138);
            g.setFont(new Font("Arial", Font.PLAIN, 9));
            g.drawString(CustomerName, 170,150);  
            g.drawString("Customer Code: "+CustomerCode, 320, 138); 
            g.drawString("CustReg No: "+CustRegNo, 320, 150); 
            g.drawString("Scheme Code: "+SchemeCode, 320, 162); 

            g.setFont(new Font("Arial", Font.PLAIN, 10));                
            g.drawString(custAddress1,170, 162);

            g.setFont(new Font("Arial", Font.BOLD, 10));
            g.drawString("RegCode: "+InfineLib_2.RegCode, 170, 180);




            g.setFont(new Font("Arial", Font.PLAIN, 8));
            // The GSTIN label is printed only when the customer GSTIN is neither empty nor "0";
            // otherwise only state and code are shown.
            if (!custGSTIN.isEmpty() && !custGSTIN.equalsIgnoreCase("0")) {
                g.drawString("GSTIN :"+custGSTIN+" "+custState+"  "+custStateCode, 170,240); 
            } else {
                g.drawString(custState+"  "+custStateCode, 170,240); 
            }             

            g.setFont(new Font("Arial", Font.PLAIN, 10));


            g.setFont(new Font("Arial", Font.PLAIN, 9));
            g.drawString("SL", 175, 205);
            g.drawString("N0", 175, 215);
            g.drawString("Description", 210, 210);
            g.drawString("Amount", 365, 210);

            // Metrics of the current 9-point font, reused below to right-align each amount.
            FontMetrics fmRow = g.getFontMetrics();
            int yOffset = 235;

            // Row 1: Principal Withdraw
            g.drawString("1", 175, yOffset); 
            g.drawString("Principal Withdraw", 208, yOffset);

            String principalStr = String.format("%.2f", WithdrawPrincipal);
            int principalWidth = fmRow.stringWidth(principalStr);
            // Right-aligns the amount so it ends at x 415; a string 30 pixels wide starts at x
            // 385.
            g.drawString(principalStr, 415 - principalWidth, yOffset);
            yOffset += 18;

            // Row 2: Interest Withdraw
            g.drawString("2", 175, yOffset); 
            g.drawString("Interest Withdraw", 208, yOffset); 

            String interestStr = String.format("%.2f", WithdrawInterest);
            int interestWidth = fmRow.stringWidth(interestStr);
            g.drawString(interestStr, 415 - interestWidth, yOffset);
            yOffset += 18;

            // Row 3: Interest Period
            g.drawString("3", 175, yOffset); 
            g.drawString("Interest Period", 208, yOffset); 
            // Draws the interest period text at the same position as the row label, with 150 as
            // the last argument.
            InfineLib_2.drawString(g, "Interest Period:- "+Intrstfrom+" to "+Intrstto, 208, yOffset, 150);

            g.setFont(new Font("Arial", Font.BOLD, 9));

                // The total sits at y 312, between the line drawn at 300 and the bottom line at
                // 320.
                g.drawString("Total Amount Withdraw", 210, 312 );

                       // The total prints the raw withdrawn-amount string from the database, not a
                       // two-decimal format.
                       int totalWidth = fmRow.stringWidth(WithdrawAmt);

                       g.drawString(WithdrawAmt, 415 - totalWidth, 312 );
                    

            Font font = new Font("Arial", Font.PLAIN, 8);
            FontMetrics fm = g.getFontMetrics(font);
          // *********************Table Contents*********************************
                System.out.println("print_MF_Receipt "+Global_2.print_MF_Receipt);
                // Closes the current connection and opens a new DbConn before running the receipt
                // query again.
                con.connection.close();
                con = new DbConn();
                PreparedStatement stmt = prepareQuery(con, Global_2.print_MF_Receipt, receiptWithdrawNo, receiptCompanyId);
                ResultSet rslt = stmt.executeQuery();
                    int rowSize=0;
                    rslt.last();   
                    rowSize = rslt.getRow(); 
                    rslt.beforeFirst();

                           ResultSetMetaData rsmd = rslt.getMetaData();
                           int columnSize = rsmd.getColumnCount();
                           String arr[][] = new String[rowSize][columnSize];
                           for (int i = 0; rslt.next() && i < rowSize; i++) {
                               for (int j = 0; j < columnSize; j++) {
                                   arr[i][j] = rslt.getString(j+1);
                               }
                           }
                               
                               int yAxisChar = 50, yAxisStart = 0;
                               // On the first page the table top is at y 190 (230 minus 40); other
                               // pages would start at y 40 (50 minus 10).
                               if(pageIndex == 0)
                               {
                                   yAxisChar = 230;
                                   yAxisStart = yAxisChar - 40;
                               }
                               else
                                   yAxisStart = yAxisChar - 10;
                            g.setFont(new Font ("Arial", Font.PLAIN, 8));
                            System.out.println("Starting.......................................");

                            yAxisChar = 320;                          
                            
                            if(pageIndex == 0)
                            {
                                // On page 0 an extra line at y 220 sits under the SL, Description
                                // and Amount headings.
                                g.setColor(Color.GRAY);
                                g.drawLine(170, 220, 420, 220);//Row End Line
                            }
                            
                            g.setColor(Color.GRAY);
                            // The grid runs from x 170 to 420, with column edges at 200 and 360
                            // and rows closing at 300 and 320; it is drawn in gray and the colour
                            // is set back to black for the text.
                            g.drawLine(170, yAxisStart, 420, yAxisStart);//Row End Line
                            g.drawLine(170, yAxisChar - 20, 420, yAxisChar - 20);//Row End Line
                            g.drawLine(170, yAxisChar, 420, yAxisChar);//Bottom Line
                            g.drawLine(170, yAxisStart, 170, yAxisChar);//1st Column
                            g.drawLine(200, yAxisStart, 200, yAxisChar);//2nd Column
                            g.drawLine(360, yAxisStart, 360, yAxisChar);//3rd Column
                            g.drawLine(420, yAxisStart, 420, yAxisChar);//Last Column

                            font = new Font("Arial", Font.PLAIN, 7);
                            fm = g.getFontMetrics(font);
                                        g.setColor(Color.BLACK);
            g.setFont(font);
            
                        // BigDecimal needs WithdrawAmt to be valid numeric text; a blank or
                        // non-numeric value throws and the catch shows the message.
                        String amt = df.format(new java.math.BigDecimal(WithdrawAmt));
                // The amount is formatted with two decimals, so the fractional part is the paise.
                // For example, 1500.5 gives 1500 rupees and 50 paise.
                String[] tokens = amt.split("\\.");
                
                String str1 = "", str2 = "";
                numberToWord w = new numberToWord();
                
                int rupees = Integer.parseInt(tokens[0]);
                str1 = w.convert(rupees);
                str1 += " Rupees ";
                
                int paise = Integer.parseInt(tokens[1]);
                // When paise are zero the "and ... Paise" part is left out, so the words end with
                // "Rupees Only".
                if(paise!=0)
                {
                    str2 += " and";
                    str2 += " " + w.convert(paise);
                    str2 += " Paise";
                }
                
                String line3 = "Amount in words : "+str1 + str2 + " Only";
                InfineLib_2.drawString(g, line3, 170,yAxis + 330, 550);
                      
                g.setFont(new Font("Arial", Font.PLAIN, 8));
                String line4 = "Received By ";
                InfineLib_2.drawString(g, line4, 200,yAxis + 350, 550);
                                    
           g.setFont(new Font("Arial", Font.BOLD, 8));     
            g.setColor(Color.BLACK);
            
            // The x of "FOR SECRETARY" moves left by the width of "FOR " plus the company name in
            // the 7-point plain font; a width of 120 puts it at x 280.
            int intCompName = fm.stringWidth("FOR "+ComName.toUpperCase());
            g.drawString("FOR SECRETARY", 400 - intCompName, yAxis + 350);       
            
            g.setFont(new Font("Arial", Font.PLAIN,8));
            // Uses the same offset as the line above, so both signature labels start at the same
            // x.
            g.drawString("(With Status & Seal)", 400 - intCompName, yAxis + 390);

            
        } 
        catch (Exception ex) 
        {
            JOptionPane.showMessageDialog(null, ex.getMessage());    
        }
    }
    /**
     * Draws the company signature block with the font and fm fields that print sets, so it relies
     * on print having run first.
     */
    private void footer(Graphics g,PageFormat pf){
        try {

            
           g.setFont(new Font("Arial", Font.BOLD, 10));

            g.setFont(font);           
            g.setColor(Color.BLACK);
            
            // The width is measured in the 10-point font from print, and the "(with Status &
            // Seal)" line is placed to end before x 540.
            int intCompName = fm.stringWidth("For "+ComName.toUpperCase());          
            g.drawString("For " + ComName.toUpperCase(), 50, yAxis + 50);
            
       g.setColor(Color.black);
       g.setFont(new Font("Serif", Font.BOLD, 10));
       g.drawString("FOR SECRETARY",200,235);                        
       
           g.setFont(new Font("Arial", Font.PLAIN, 10));
            g.drawString("(with Status & Seal)", 540 - intCompName, yAxis + 167);

        }
        
        catch (Exception ex) {
            JOptionPane.showMessageDialog(null, ex.getMessage());
        }
        
    }

    /**
     * Sets the receipt keys before the SQL strings that use them; the printer later calls print
     * with these in place.
     */
    public void Autoprint()
    {
        PrinterJob job = PrinterJob.getPrinterJob();        
        // String.valueOf turns a null Global_2 value into the text "null", which is then bound as
        // the parameter.
        receiptWithdrawNo = String.valueOf(Global_2.WithdrawNo);
        receiptCompanyId = String.valueOf(Global_2.COM_ID);
        Global_2.print_MF_Receipt = "SELECT WithdrawId, WithdrawNo, WithdrawDate, Cust_RegNo, RegCode, "
        + "SchemeCode, SchemeName, CustomerName, CustCode, Amount, Intrstfrom, Intrstto, IntrstAmt, "
        + "BalAmt, WithDrawAmt "
        + "FROM vw_SB_Withdraw_Report "
        + "WHERE WithdrawNo = ? AND CompanyId = ?";
        System.out.println("Global.print_MF_Receipt : "+Global_2.print_MF_Receipt);
        // The header query joins the state by StateId with a left join, so a company with no state
        // still returns its row, with null state name and code.
        Global_2.print_head="select ComName,Add1,Add2,Add3,Pincode,Email,PhOff,Mobile,PhRes,Website,GSTIN,DLNo,CSTNo,FSSAINo,LogoPath,S.SName,S.SCode "
                            + "from company C left join State S ON S.StateId=C.StateId "
                            + "where CompanyId=?";
        job.setPrintable(this);
        // Printing starts only when the dialog is confirmed; cancelling leaves the job unprinted
        // with no message.
        boolean ok = job.printDialog();
        if (ok) {
            try {
                job.print();
            } catch (PrinterException ex) {
                // Print failures are shown in a dialog instead of being rethrown.
                JOptionPane.showMessageDialog(null,ex.getMessage());    
            }
        }
    }
    
    /**
     * Turns off bold Metal fonts, sets the withdraw number, registration id and logo path in
     * Global_2, then builds the receipt and starts printing; COM_ID is not set here, so it keeps
     * whatever Global_2 already holds.
     */
    public static void main(String args[])
    {
        UIManager.put("swing.boldMetal", Boolean.FALSE);
        
        Global_2.WithdrawNo = "7";
        Global_2.MF_RegId = "1";
        Global_2.Logopath = "G:\\CompanyLogo\\OraneLogo.jpg";
        
        SB_Withdraw_Rcpt_A6 receipt = new SB_Withdraw_Rcpt_A6();
        
        receipt.Autoprint();
    }
   
}
