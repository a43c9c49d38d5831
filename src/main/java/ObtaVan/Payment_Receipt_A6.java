/*
 * Prints one chit payment receipt by reading the payment row, the company header and the
 * customer's name and address from the database, then drawing them on a single page. Autoprint
 * must run first: it stores the payment and company queries in Global_2, attaches this object to a
 * PrinterJob, and prints only if the user accepts the dialog. The printer then calls print for
 * each page index. Each call reruns the queries, fills the shared string fields, works out page
 * breaks once, and calls header on page 0, which draws the whole receipt. The connection in con is
 * closed and replaced several times during one print, so each step uses whichever connection is
 * current.
 */
package ObtaVan;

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
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.Statement;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;

import javax.print.PrintService;
import javax.swing.ImageIcon;
import javax.swing.JOptionPane;
import javax.swing.UIManager;

public class  Payment_Receipt_A6 implements Printable {
    
    SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
    SimpleDateFormat sdf2 = new SimpleDateFormat("dd-MM-yyyy");
    DecimalFormat df = new DecimalFormat("########0.00");
    DbConn con;
    private PrintService[] printService;
    private String text;
    /**
     * Page index of the current print call, copied in print so header can choose its table layout.
     */
    int pageIndex;
    /**
     * Line indices where new pages start. They are built on the first print call and then kept, so
     * a null value means pagination has not run yet.
     */
    int[] pageBreaks;
    /**
     * One slot per payment row; only its length is used, to count pages.
     */
    String[] textLines;
    int rowCount=0;
    
    String    ComName,Add1,Add2,Add3,Pincode,Email,PhOff,Mobile,Website,GSTIN,FSSAINo,
              DLNo,CSTNo,State,StateCode;
    String    CustomerName="",custAddress1="",custAddress2="", custPinCode="",custMobile="",
              custtelOffice="",custGSTIN="",custDLNo="",custCSTNo="",custState="",custStateCode="";
    String MF_Name="",C_RegId,GroupUnder,C_RegDate,C_FirstName,C_MiddleName,C_LastName,DOB,age,Gender,
           MaritalStatus,C_Address,MF_ReceiptId,ReceiptNo,WithdrawNo,
            CustRegNo,ReceiptDate,SchemeName,CustomerCode,PaymentMode,BalAmt,Balance;
    String MF_RegId,Userid,LoanNo,SchemeCode,EditUserId,EditFlag,CompanyId,FinYearID;
    String CurrentDate,Narration,MF_InstlmntNo,MF_RegCode;
    
    String Charge,Auction,Commision,Total,C_Code,MF_NO,NetAmount,CustomerId,PaymentAmt,MFId;
    String DelCustomerName="",DelcustAddress1="",DelcustAddress2="", DelcustPinCode="", DelcustMobile="",
           DelcusttelOffice="",DelcustGSTIN="",DelcustDLNo="",DelcustCSTNo="", DelcustState="",DelcustStateCode="";
    String BranchName,BAdd1,BAdd2,BAdd3,BPincode,BPhOff,BMobile,BGSTIN,BEmail;
    
    //To Print Bank Details
    String BankName="",Branch="",AcNo="",IFSC="";
    
    // total variables
    float disc_total = 0,disc=0,qty_total = 0,total_total = 0,total=0,sgst_total=0,sgst=0,Igst=0,Igst_total=0;
    float cgst_total=0,cgst=0,gross_total=0,gross=0,MRP_total=0,MRP=0,MRP_GTotal=0,SaleRate_total=0,SaleRate=0;
    float TaxableValue_total=0,TaxableValue=0,Taxable0Value=0,Taxable5Value=0,Taxable12Value=0,Taxable18Value=0,
            Taxable28Value=0,GST0=0,GST5=0,GST12=0,GST18=0,GST28=0;
    
    /**
     * yAxis is not changed in this class, so positions such as yAxis+330 in header resolve to
     * fixed heights.
     */
    int x = 0,yAxis = 0,pageStart = 0,pageEnd = 0,numLines=0;
    
    Font font;
    FontMetrics fm;
    Graphics2D g2d;
    
    /**
     * Copies the database name, host, user and password from Global_2 into InfineLib_2, then opens
     * the connection. privilege runs only after that, because it queries through con.
     */
    public Payment_Receipt_A6() {
        InfineLib_2.DatabaseName    = Global_2.DatabaseName;
        InfineLib_2.localhost       = Global_2.localhost  ;
        InfineLib_2.DUName          = Global_2.UName;
        InfineLib_2.DPwd            = Global_2.UPwd;           
        con = new DbConn();
        privilege();
        printService = PrinterJob.lookupPrintServices();
    }
    
    @Override
    public int print(Graphics g, PageFormat pf, int pageNumber) throws PrinterException {
        
        pageIndex = pageNumber;
        font = new Font("Arial", Font.PLAIN, 10);
        fm = g.getFontMetrics(font);
        int lineHeight = fm.getHeight();
        
        try {
            
            System.out.println("print_MF_Receipt "+Global_2.print_MF_Receipt);
            // Reads the payment row. Only the first row fills the fields, and if none is found the
            // fields keep their earlier values.
            ResultSet rs_MF_Receipt=con.stmt.executeQuery(Global_2.print_MF_Receipt);
            if(rs_MF_Receipt.next()){
                
                ReceiptDate = rs_MF_Receipt.getString("PaymentDate");System.out.println("ReceiptDate= "+ReceiptDate);
                ReceiptNo = rs_MF_Receipt.getString("PaymentNo");
                // Nullable text columns become empty strings so the labels never print null. The
                // three amount columns are kept as returned, and Total must contain a decimal
                // point for the later words conversion.
                LoanNo    = (rs_MF_Receipt.getString("AuctionNo")!= null ? rs_MF_Receipt.getString("AuctionNo") : "" );
                // RegCode is kept in the shared InfineLib_2 field, and header reads it back from
                // there.
                InfineLib_2.RegCode   = (rs_MF_Receipt.getString("RegCode")!= null ? rs_MF_Receipt.getString("RegCode") : "" );
                SchemeCode   = (rs_MF_Receipt.getString("ChCode")!= null ? rs_MF_Receipt.getString("ChCode") : "" );
                SchemeName   = (rs_MF_Receipt.getString("ChChittyNam")!= null ? rs_MF_Receipt.getString("ChChittyNam") : "" );
                CustomerName =(rs_MF_Receipt.getString("CustomerName")!= null ? rs_MF_Receipt.getString("CustomerName") : "" );
                CustomerCode = (rs_MF_Receipt.getString("CustCode")!= null ? rs_MF_Receipt.getString("CustCode") : "" );
                Auction       = rs_MF_Receipt.getString("AuctionAmt");
                Commision     = rs_MF_Receipt.getString("ChComsnAmt");
                Total         = rs_MF_Receipt.getString("totalAmt");
             }
            
            System.out.println("Global.print_head " + Global_2.print_head);
            ResultSet rs_Header=con.stmt.executeQuery(Global_2.print_head);
            if (rs_Header.next()) {
                ComName   = rs_Header.getString("ComName");
                Add1   = rs_Header.getString("Add1");
                Add2      =  rs_Header.getString("Add2");
                Add3   = rs_Header.getString("Add3");
                Pincode   =  rs_Header.getString("Pincode");
                Email = rs_Header.getString("Email");
                PhOff = rs_Header.getString("PhOff");
                Mobile = rs_Header.getString("Mobile");
                Website = rs_Header.getString("Website");
                GSTIN = rs_Header.getString("GSTIN");
                FSSAINo= rs_Header.getString("FSSAINo");
                DLNo = rs_Header.getString("DLNo");
                CSTNo = rs_Header.getString("CSTNo");
                // The logo path from the company row overwrites Global_2.Logopath, which header
                // then loads, so any value set before printing is replaced whenever a header row
                // exists.
                Global_2.Logopath     = rs_Header.getString("LogoPath");
                State= rs_Header.getString("SName");
                // StateCode carries its own label, so an SCode of 32 is stored as "Code : 32".
                StateCode = "Code : "+ rs_Header.getString("SCode");
                
            }
    // Customer Details
            String CustomerSql = "select C.C_Code, C.C_RegDate, C.C_FirstName + ',' + ISNULL(C.C_MiddleName, '') + ',' + " +
                                  "ISNULL(C.C_LastName, '') as CustomerName, ISNULL(C.C_Address, '') as C_Address from C_Customer C " +
                                  "where CAST(C.C_Code AS VARCHAR(50)) = '" + String.valueOf(CustomerCode).replace("'", "''") + "'";
            // Looks up the customer by code, compared as text, with single quotes doubled so the
            // code stays inside the literal. If no payment row was read, CustomerCode is still
            // null and String.valueOf turns it into the text null.
            System.out.println("CustomerSql= "+ CustomerSql);
            ResultSet rs_C_Customer=con.stmt.executeQuery(CustomerSql);
            if (rs_C_Customer.next()) {
                
                // Replaces the name from the payment row with the first, middle and last names
                // joined by commas. ISNULL turns a missing part into an empty string, so a
                // customer with first name A, no middle name and last name B prints as A,,B.
                CustomerName= rs_C_Customer.getString("CustomerName");
                custAddress1= rs_C_Customer.getString("C_Address");
               
                
            }
    
   
            // Closes the current connection and opens a fresh one, then creates a
            // scroll-insensitive statement, which last() and beforeFirst() below require.
            con.connection.close();
            con = new DbConn();
            Statement stmt = con.connection.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE,ResultSet.CONCUR_READ_ONLY);
            ResultSet rslt=stmt.executeQuery(Global_2.print_MF_Receipt);

            int rowSize=0;
            // Counts rows by jumping to the last one and reading its row number, so three payment
            // rows give rowSize 3 and an empty result gives 0. beforeFirst then rewinds so next()
            // starts at row one.
            rslt.last();
            rowSize = rslt.getRow(); // Get row id 
            // point at first record in ResultSet
            rslt.beforeFirst();
            System.out.println("rowSize "+rowSize);
            //create a two dimensional array to store the contents of the resultset
            ResultSetMetaData rsmd= rslt.getMetaData();
            int columnSize=rsmd.getColumnCount();
            String arr[][]= new String[rowSize][columnSize];

            for(int i=0;rslt.next() && i<rowSize;i++){
                for(int j=0;j<columnSize;j++){
                    arr[i][j]=rslt.getString(j+1);
                }
            }
    
    
            /** Make sure we only initialize this once **/
            if (pageBreaks == null) {
                // initTextLines sizes textLines to the payment row count. With no rows there is
                // nothing to print and pageBreaks stays null, so the next call tries again.
                initTextLines(g);
                if (textLines.length == 0) {
                    return NO_SUCH_PAGE;
                }
                rowCount=1;
                System.out.println("textLines.length - " + textLines.length);
                System.out.println(" pf.getImageableHeight() = " + pf.getImageableHeight() + " lineHeight "   +lineHeight);
                
                // Both branches leave linesPerPage at 1, so every payment row counts as its own
                // page.
                int linesPerPage = 1;
                if(rowSize>1 && rowSize<1){
                    linesPerPage = 1;

                }
                else{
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
            // Valid pages run from 0 to pageBreaks.length. With a single row pageBreaks is empty,
            // so only page 0 exists.
            if (pageIndex > pageBreaks.length) {
                return NO_SUCH_PAGE;
            }
            
            // Only page 0 is drawn; later page indices return PAGE_EXISTS with nothing drawn on
            // them.
            if(pageIndex==0){
                header(g,pf);
            }
            
        } catch (Exception ex) {
            // Any failure while loading is shown in a dialog, and no page is printed.
            JOptionPane.showMessageDialog(null,ex.getMessage());
            return NO_SUCH_PAGE;
        }
        
        return PAGE_EXISTS;
    }
   
    /*Init the textlines for the report, so the number of pagebreaks can be determined*/
    private void initTextLines(Graphics g) {
        try {      
            // Runs only while textLines is unset, so repeated print calls reuse the first count.
            if (textLines == null) {
                System.out.println("print_MF_Receipt " + Global_2.print_MF_Receipt);
                // Swaps in a new connection and reruns the payment query on a scrollable statement
                // to count its rows, the same way print does.
                con.connection.close();
                con = new DbConn();
                Statement stmt = con.connection.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE,ResultSet.CONCUR_READ_ONLY);
                ResultSet rslt = stmt.executeQuery(Global_2.print_MF_Receipt);
                
                int rowSize=0;
                rslt.last();
                rowSize = rslt.getRow(); // Get row id 
                // point at first record in ResultSet
                rslt.beforeFirst();
                int numLines  = rowSize;
                textLines = new String[numLines];
                System.out.println("textLines-" + textLines);
                System.out.println("textLines.length - " + textLines.length);
            }
        } catch (Exception ex) {JOptionPane.showMessageDialog(null,ex.getMessage());}
    }
    /**
     * Reads Thankyou from every row of privilege into Global_2.ThankYou, so the last row wins and
     * an empty table leaves the old value. Errors are shown in a dialog and construction carries
     * on.
     */
    private void privilege() {
        try {
            InfineLib_2.sql = "select Thankyou from privilege";
            ResultSet rs = con.stmt.executeQuery(InfineLib_2.sql);
            System.out.println("privilege "+InfineLib_2.sql);
            while (rs.next()) {
                Global_2.ThankYou=rs.getString("Thankyou");
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null,e.getMessage());
        }
    }
    /**
     * Draws the entire receipt on page 0: the logo and company block, receipt and customer
     * details, a two-line amount table with right-aligned figures, the total in words, and the
     * signature lines. Any error is shown in a dialog and leaves the page partly drawn.
     */
    public void header(Graphics g,PageFormat pf) {
        try {
            int X =200; 
           System.out.println("Global.Logopath="+Global_2.Logopath);
            ImageIcon imgicon = new  ImageIcon(Global_2.Logopath);
            Image img = imgicon.getImage();
                   img.getScaledInstance(10, 40, 10);
                   img.getScaledInstance(20, 20, Image.SCALE_AREA_AVERAGING);
            // The logo is drawn at 20 by 20 points with its left edge at 190 (X minus 10) and its
            // top at 20.
            g.drawImage(img, X-10, 20, 20, 20, null);
            g.setFont(new Font("Arial", Font.BOLD, 15));
            InfineLib_2.drawCenteredString(ComName,600,70,g);
            g.setFont(new Font("Arial", Font.PLAIN, 8));
            InfineLib_2.drawCenteredString(Add1 +", "+Add2+", "+Pincode,600,100,g);
            InfineLib_2.drawCenteredString(State +" - "+StateCode +" "+Email,590,120,g);
            InfineLib_2.drawCenteredString(PhOff +", "+Mobile,570,140,g);
            g.setFont(new Font("Arial", Font.BOLD, 6));
            g.setFont(new Font("Arial", Font.BOLD, 10));
            Global_2.FormName="PAYMENT RECEIPT";
            InfineLib_2.drawCenteredString(Global_2.FormName.toUpperCase(),600,200,g);
            // Receipt number and date start two columns at x 170 and x 320; the customer lines
            // below reuse the same two columns.
            g.drawString("Receipt No: " +ReceiptNo,170,120);
            g.drawString("Date: "+ReceiptDate,320,120);
            g.setFont(new Font("Sans Arial", Font.PLAIN, 10));
            g.drawString("Name, ",170,138);  
            g.setFont(new Font("Arial", Font.PLAIN, 9));
            g.drawString(CustomerName,170,150); 
            g.drawString("Auction No: " +LoanNo ,320,150); 
            g.drawString("Chitty Name: "+SchemeName,320,162);
            g.setFont(new Font("Arial", Font.PLAIN, 10));
            g.drawString(custAddress1,170,162); 
            g.drawString("Customer Code: "+CustomerCode,320,138);
            g.setFont(new Font("Arial", Font.BOLD, 10));
            g.drawString("RegCode: "+InfineLib_2.RegCode,170,180); 
            g.setFont(new Font("Arial", Font.PLAIN, 8));
            // custGSTIN starts empty and is not reassigned here, so the first branch draws the
            // state and state code. A GSTIN of 0 is also treated as absent.
            if(custGSTIN.isEmpty() || custGSTIN.equalsIgnoreCase("0")){
            g.drawString(custState + "  " + custStateCode,170,240); 
            }
            else{
               g.drawString("GSTIN :"+ custGSTIN+" "+custState + "  " + custStateCode,170,240);
            }
            g.setFont(new Font("Arial", Font.PLAIN, 10));
            g.setFont(new Font("Arial", Font.PLAIN, 9));
            g.drawString("SL",175,205);
            g.drawString("N0",175,215);
            g.drawString("Description",210,210);
            g.drawString("Amount",365,210);
            g.drawString("1",175,235);
            g.drawString("Auction Amount",208,235);
            // Each amount is drawn starting at 415 minus its width in the current font, so its
            // right edge stays at 415 whatever its length.
            FontMetrics fmRow = g.getFontMetrics();
            int stationeryWidth = fmRow.stringWidth(Auction);
            g.drawString(Auction,415-stationeryWidth,235);
            g.drawString("2",175,245);
            g.drawString("Commision",208,245);
            int advnceWidth = fmRow.stringWidth(Commision);
            g.drawString(Commision,415-advnceWidth,245);
            g.setFont(new Font("Arial", Font.BOLD, 9));
            g.drawString("Total Amount",210,312);
            int pymntWidth = fmRow.stringWidth(Total);
            g.drawString(Total,415-pymntWidth,312);
             //----------------- Items --------------//
            // Create an Arial 8 Font object
            Font font = new Font("Arial", Font.PLAIN, 8);                      
            // Get the FontMetrics
            FontMetrics fm =  g.getFontMetrics(font); 
            // Create an array to store the values
            System.out.println("print_MF_Receipt "+Global_2.print_MF_Receipt);
            // Reruns the payment query on a fresh connection, counting rows with last() and
            // beforeFirst(), the same way print does.
            con.connection.close();
            con = new DbConn();
            Statement stmt = con.connection.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE,ResultSet.CONCUR_READ_ONLY);
            ResultSet rslt=stmt.executeQuery(Global_2.print_MF_Receipt);
            int rowSize=0;
            rslt.last();
            rowSize = rslt.getRow(); // Get row id 
            // point at first record in ResultSet
            rslt.beforeFirst();
            //create a two dimensional array to store the contents of the resultset
            ResultSetMetaData rsmd= rslt.getMetaData();
            int columnSize=rsmd.getColumnCount();
            String arr[][]= new String[rowSize][columnSize];
            for(int i=0;rslt.next() && i<rowSize;i++){
                for(int j=0;j<columnSize;j++){
                    arr[i][j]=rslt.getString(j+1);
                }
            }
            // On page 0 the table top becomes 190 (230 minus 40). yAxisChar is then set to 320, so
            // on page 0 the table spans 190 to 320.
            int yAxisChar = 50, yAxisStart =  0;
            // updating Y Axis
            if(pageIndex==0)
            {
                yAxisChar=230;
                yAxisStart=yAxisChar-40;
            }
            else{yAxisStart=yAxisChar-10 ;}
            g.setFont(new Font("Arial", Font.PLAIN, 8));
            yAxisChar=320;
                  // Table
            if(pageIndex==0){
                g.setColor(Color.GRAY);
                g.drawLine(170, 220, 420, 220);  
              
            }
            // Horizontal rules sit at the table top, at 300 above the total row and at 320 at the
            // bottom. Vertical rules at x 170, 200, 360 and 420 split the serial number,
            // description and amount columns.
            g.setColor(Color.GRAY);
                  g.drawLine(170, yAxisStart, 420, yAxisStart);   
            g.drawLine(170, yAxisChar-20, 420, yAxisChar-20);
            g.drawLine(170, yAxisChar, 420, yAxisChar); 
            g.drawLine(170,  yAxisStart,170, yAxisChar);
            g.drawLine(200,  yAxisStart,200, yAxisChar);
            g.drawLine(360,  yAxisStart,360, yAxisChar); 
            g.drawLine(420,  yAxisStart,420, yAxisChar);
         //----------------- Items --------------
            font = new Font("Arial", Font.PLAIN, 7);                      
            fm =  g.getFontMetrics(font);
            g.setColor(Color.BLACK);
            g.setFont(font);
        //----IN WORDS ---
                String amt = Total;String str2="";
                numberToWord w = new numberToWord();
                // Converts Total to words in two parts split at the decimal point: 1250.50 gives
                // rupees 1250 and paise 50, so the line reads the words for 1250, Rupees, and the
                // words for 50, Paise, Only. A zero paise part adds nothing. A Total without a
                // point, or with non-digits, throws, and the catch shows a dialog.
                int rupees= Integer.parseInt(amt.split("\\.")[0]);
                String str1 =  w.convert(rupees);
                str1+=" Rupees ";
                // Paise is parsed as an integer, so .5 and .05 both give 5, while .50 gives 50.
                int paise = Integer.parseInt(amt.split("\\.")[1]);
                if(paise!=0){
                    str2+=" and";
                    str2 += " " + w.convert(paise);
                    str2+=" Paise";
                }
                String line3="Amount in words : "+str1+str2+" Only";
                // yAxis is 0, so the words line sits at 330, Received By and FOR SECRETARY at 350,
                // and the seal note at 390.
                InfineLib_2.drawString(g,line3,170,yAxis+330,550);
                g.setFont(new Font("Arial", Font.PLAIN, 8));
                String line4= "Received By ";
                InfineLib_2.drawString(g,line4,200,yAxis+350,550);
                g.setFont(new Font("Arial", Font.BOLD, 8));
                g.setColor(Color.BLACK);
            // The signature text is shifted left by the width of FOR plus the company name in the
            // 7-point font. A longer name therefore moves FOR SECRETARY and the seal note further
            // left of x 400.
            int intCompName = fm.stringWidth("FOR " +ComName.toUpperCase());
            g.drawString("FOR SECRETARY",400-intCompName,yAxis+350);
           g.setFont(new Font("Arial", Font.PLAIN, 8));
           g.drawString("(With Status & Seal)",400-intCompName,yAxis+390); 
        } catch (Exception ex) {JOptionPane.showMessageDialog(null,ex.getMessage());}
    }
    private void footer(Graphics g,PageFormat pf) {
        try {
            g.setFont(new Font("Arial", Font.BOLD, 10));
            g.setFont(font);
            g.setColor(Color.BLACK);
            int intCompName = fm.stringWidth("For " +ComName.toUpperCase());
            g.drawString("For " +ComName.toUpperCase(),50,yAxis+50);
            g.setColor(Color.black);
            g.setFont(new Font("Serif", Font.BOLD, 10));
            g.drawString("FOR SECRETARY",200,235);
            g.setFont(new Font("Arial", Font.PLAIN, 10));
            g.drawString("(with Status & Seal)",540-intCompName,yAxis+167);
        } catch (Exception ex) {JOptionPane.showMessageDialog(null,ex.getMessage());
        }
    }
   /**
    * Stores the payment and company queries in Global_2 for print and header to run. They use
    * Global_2.ReceiptNo and Global_2.COM_ID with single quotes doubled. The method then attaches
    * this Printable and opens the print dialog.
    */
   public void Autoprint() {
        PrinterJob job = PrinterJob.getPrinterJob();
        Global_2.print_MF_Receipt = "SELECT PaymentId, PaymentNo, PaymentDate, RegCode, ChCode, ChChittyNam, CustCode, CustomerName, AuctionNo, " +
                      " AuctionAmt, ChComsnAmt, totalAmt FROM Ch_PaymentWindow " +
                      "WHERE PaymentNo = '" + String.valueOf(Global_2.ReceiptNo).replace("'", "''") + "' AND CompanyId = '" + String.valueOf(Global_2.COM_ID).replace("'", "''") + "'";
        Global_2.print_head = "select ComName,Add1,Add2,Add3,Pincode,Email,PhOff,Mobile,PhRes,Website,GSTIN"
                + ",DLNo,CSTNo,FSSAINo,LogoPath,S.SName,S.SCode from company C left join State S ON S.StateId=C.StateId where CompanyId='"+ String.valueOf(Global_2.COM_ID).replace("'", "''") +"'";
        job.setPrintable(this);
        boolean ok = job.printDialog();
     
        // Printing starts only if the user confirms the dialog; a PrinterException from job.print
        // is shown in a dialog.
        if (ok) {
            try 
            {
                 job.print();
            } catch (PrinterException ex) 
            {
            JOptionPane.showMessageDialog(null,ex.getMessage());
            }
        }
    }
    /**
     * Starts a sample run: turns off bold Metal fonts, sets a receipt number, registration id and
     * logo path in Global_2, then prints. The logo path is replaced by the company row's LogoPath
     * once print reads the header.
     */
    public static void main(String[] args) {
        UIManager.put("swing.boldMetal", Boolean.FALSE);
        Global_2.ReceiptNo="1";
        Global_2.MF_RegId="1";
        Global_2.Logopath="G:\\CompanyLogo\\SampleLogo.jpg";
        Payment_Receipt_A6 receipt=new Payment_Receipt_A6();
        receipt.Autoprint();
    }
}
