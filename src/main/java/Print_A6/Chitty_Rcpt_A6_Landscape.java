/*
 * Prints one chitty instalment receipt as a single page through the java.awt printing API.
 * Autoprint stores the receipt and company-header SQL in shared Global_2 fields, makes this object
 * the job's Printable and shows the print dialog. The job then calls print, which reads the
 * receipt row (bound to Global_2.BILL_NO and Global_2.COM_ID), the company header, the customer
 * and the chitty into instance fields. On page 0 it calls header, which draws the whole receipt
 * from those fields. The DbConn in con is closed and replaced between query groups, so every query
 * uses whatever con holds at that moment.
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
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;

import javax.print.PrintService;
import javax.swing.JOptionPane;
import javax.swing.UIManager;

/**
 * A print job may call print more than once for the same page index, so every call re-runs the
 * queries and redraws from fresh field values.
 */
public class Chitty_Rcpt_A6_Landscape implements Printable {
       SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
       SimpleDateFormat sdf2 = new SimpleDateFormat("dd-MM-yyyy");
       /**
        * Formats Total with two decimals and no grouping, e.g. 1500 becomes "1500.00", so header
        * can split it at the dot into rupees and paise.
        */
       DecimalFormat df = new DecimalFormat("########0.00");
       DbConn con;
       private PrintService[] printService;
       private String text;
       int pageIndex;
       /**
        * Stays null until the first print call builds it; later calls skip pagination because it
        * is no longer null.
        */
       int[] pageBreaks;
       /**
        * Sized to the receipt row count by initTextLines; only its length is read, as the line
        * count for pagination.
        */
       String[] textLines;
       int rowCount = 0;
    
       /**
        * Company header values, filled from the first row of headerResult in print; StateCode is
        * stored with a "Code : " prefix.
        */
       String ComName,Add1,Add2,Add3,Pincode,Email,PhOff,Mobile,Website,GSTIN,FSSAINo,DLNo,CSTNo,State,StateCode;
       /**
        * Only CustomerName and custAddress1 are assigned, in print; the rest keep their empty
        * defaults, which header's GSTIN test reads.
        */
       String CustomerName="",custAddress1="",custAddress2="",custPinCode = "",custMobile="",custtelOffice="",custGSTIN="",custDLNo="",custCSTNo="",custState="",custStateCode="";
       /**
        * Receipt values copied from the first receipt row in print and drawn by header; Total must
        * parse as a number for the amount-in-words step.
        */
       String Chitty_Name="",Chitty_Amount="",C_RegId,GroupUnder,C_RegDate,C_FirstName,C_MiddleName,C_LastName,DOB,age,Gender,MaritalStatus,C_Address,MF_ReceiptId,RcptNo,ReceiptDate,PaymentMode,Balance,MF_RegId,Userid,EditUserId,EditFlag,CompanyId, FinYearID,CurrentDate,Narration,InstlNo,C_RegCode,C_Code,ChNO,NetAmount,CustomerId,ChIstlmntAmt,ChittyId,Latefee,Total,Intrst,AuctionDvdnt;
       String DelCustomerName="",DelcustAddress1="",DelcustAddress2="",DelcustPinCode = "",DelcustMobile="",DelcusttelOffice="",DelcustGSTIN="",DelcustDLNo="",DelcustCSTNo="",DelcustState="",DelcustStateCode="";
       String BranchName,BAdd1,BAdd2,BAdd3,BPincode,BPhOff,BMobile,BGSTIN,BEmail;
       String BankName="",Branch = "",AcNo="",IFSC="";
  
       float disc_total = 0,disc = 0,qty_total = 0,total_total = 0,total = 0,sgst_total = 0,sgst = 0,  Igst = 0,  Igst_total = 0, cgst_total = 0,cgst = 0,gross_total = 0,gross = 0;
       float MRP_total = 0, MRP = 0, MRP_GTotal = 0,SaleRate_total=0,SaleRate=0,TaxableValue_total = 0,TaxableValue = 0,Taxable0Value = 0,Taxable5Value = 0,Taxable12Value = 0,Taxable18Value = 0,Taxable28Value = 0,GST0 = 0,GST5 = 0,GST12 = 0,GST18 = 0,GST28 = 0;
     
       /**
        * yAxis is added to the y of the words and signature lines; at its initial 0 they land at y
        * 230, 250 and 270.
        */
       int x=0,yAxis=0,pageStart=0,pageEnd=0,numLines=0;
       /**
        * font and fm are shared: print sets 10-point Arial metrics that header uses to right-align
        * amounts, and header then swaps in 9-point metrics.
        */
       Font font;
       FontMetrics fm;
       Graphics2D g2d;
       /**
        * The Global_2 connection settings are copied into InfineLib_2 before new DbConn(), and
        * privilege() needs con already open.
        */
       public Chitty_Rcpt_A6_Landscape() {
             
              InfineLib_2.DatabaseName=Global_2.DatabaseName;
              InfineLib_2.localhost=Global_2.localhost;
              InfineLib_2.DUName=Global_2.UName;
              InfineLib_2.DPwd=Global_2.UPwd;  
              con = new DbConn();
              privilege();
              printService = PrinterJob.lookupPrintServices();
             
       }

       @Override
       public int print(Graphics g, PageFormat pf, int pIndex) throws PrinterException {
            // Kept in a field because header reads it to choose the table's top line.
            pageIndex = pIndex;
          
              font = new Font("Arial", Font.PLAIN, 10);
            fm = g.getFontMetrics(font);
            // lineHeight is only logged; layout uses fixed coordinates.
            int lineHeight = fm.getHeight();
           
           try {
                  System.out.println("print_Chitty_Receipt "+Global_2.print_MF_Receipt);
                  // Only the first row is read; if there is none, the receipt fields keep their
                  // earlier values, or null on the first call.
                  ResultSet rs_MF_Receipt=receiptResult();
               
                  if(rs_MF_Receipt.next()){
                         ReceiptDate=rs_MF_Receipt.getString("RcptDate");
                         System.out.println("RcptDate= "+ReceiptDate);
                         RcptNo=rs_MF_Receipt.getString("RcptNo");
                         InstlNo=rs_MF_Receipt.getString("InstlNo");
                         C_RegCode=rs_MF_Receipt.getString("RegCode");
                         // C_RegId and ChittyId from this row are the keys for the customer and
                         // chitty lookups below.
                         C_RegId=rs_MF_Receipt.getString("C_RegId");
                         ChIstlmntAmt=rs_MF_Receipt.getString("ChIstlmntAmt");
                         ChittyId=rs_MF_Receipt.getString("ChittyId");
                    
                         Latefee=rs_MF_Receipt.getString("Latefee");
                         AuctionDvdnt=rs_MF_Receipt.getString("AuctionDvdnt");
                         Intrst=rs_MF_Receipt.getString("TaxAmt");
                         
                         Total=rs_MF_Receipt.getString("Total");
                   }
     
                   
                   System.out.println("C_RegId="+C_RegId+"AuctionDvdnt="+AuctionDvdnt);
                   System.out.println("Global.print_head "+Global_2.print_head);
                  ResultSet rs_Header=headerResult();
               
                  if(rs_Header.next()){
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
                         State=rs_Header.getString("SName");
                         StateCode="Code : "+rs_Header.getString("SCode");
                    
                   }
                  // ISNULL turns a missing middle or last name into an empty part, so first name
                  // "A" with no middle name and last name "B" gives "A,,B".
                  String CustomerSql="select C.C_Code,C.C_RegDate,C.C_FirstName+','+ISNULL(C.C_MiddleName, '')+','+ISNULL(C.C_LastName, '') as CustomerName,ISNULL(C.C_Address, '') as C_Address  from C_Customer C    where C.C_RegId=?";
                  System.out.println("CustomerSql= "+CustomerSql);
                  PreparedStatement ps_C_Customer=con.connection.prepareStatement(CustomerSql);
                  ps_C_Customer.setString(1, C_RegId);
                  ResultSet rs_C_Customer=ps_C_Customer.executeQuery();
                  if(rs_C_Customer.next()){
                  
                         CustomerName= rs_C_Customer.getString("CustomerName");
                         custAddress1 =rs_C_Customer.getString("C_Address");
                         
                  }
                  // ChChittyNam and ChSalaAmt end up as the "Pathathy Name" and "Chitty Amount"
                  // texts in header.
                  String ChittySql="select ChId,ChNo,ChCode,ChChittyNam,ChSalaAmt from C_Master MFT  where ChId=?";
                  System.out.println("ChittySql= "+ChittySql);
                  PreparedStatement ps_Chitty=con.connection.prepareStatement(ChittySql);
                  ps_Chitty.setString(1, ChittyId);
                  ResultSet rs_Chitty=ps_Chitty.executeQuery();
                  if(rs_Chitty.next()){ 
                         Chitty_Name= rs_Chitty.getString("ChChittyNam");
                         Chitty_Amount= rs_Chitty.getString("ChSalaAmt");
                  }                   
                          
                  //---------------------------- Print Detail--------------------------------------
                  con.connection.close();
                  // The next receiptResult runs on this new connection; the statements above
                  // belong to the closed one.
                  con = new DbConn();
                  ResultSet rslt = receiptResult();
              
                  int rowSize = 0; 
                  // The scroll-insensitive result from receiptResult lets last() and getRow()
                  // count the rows, and beforeFirst() rewinds them so they can be copied.
                  rslt.last();
                  rowSize = rslt.getRow();
                  rslt.beforeFirst();
                  System.out.println("rowSize "+rowSize);
                  ResultSetMetaData rsmd = rslt.getMetaData();
                  int columnSize = rsmd.getColumnCount();
                  String[][] arr = new String[rowSize][columnSize];
                  // Copies each column of each row as a string; the loop stops at rowSize or when
                  // the results run out.
                  for(int i = 0;rslt.next()&&i<rowSize;i++){
                        for(int j = 0; j<columnSize;j++){
                              arr[i][j] = rslt.getString(j+1);
                    
                        }     
                  }

           if(pageBreaks == null) {
                  // initTextLines sizes textLines to the receipt row count, so a receipt with no
                  // rows ends the job with no page.
                  initTextLines(g);
                  if (textLines.length == 0) {
                      return NO_SUCH_PAGE;
                  }
                  rowCount = 1;
                  System.out.println("textLines.length - "+ textLines.length);
                  System.out.println(" pf.getImageableHeight() = "+pf.getImageableHeight() +" lineHeight "+ lineHeight);
                  int linesPerPage = 1;
                  if(rowSize >1 && rowSize < 1){
                         linesPerPage = 1;
                  }else{
                         // header() draws the receipt once, so all its rows go on one page.
                         linesPerPage = textLines.length;
                  }
                  System.out.println(" linesPerPage "+linesPerPage);
                  int numBreaks=0;
                  // With all rows on one page there is no break.
                  numBreaks = (textLines.length-1)/linesPerPage;
                  System.out.println(" numBreaks = "+numBreaks);
                  // Worked case: 1 row gives (1-1)/1 = 0 and 5 rows give 4/5 = 0, so the array is
                  // always empty here.
                  pageBreaks = new int[numBreaks];
                  for(int b=0; b<numBreaks; b++) {
                        pageBreaks[b] = (b+1)*linesPerPage; 
                  }
            } //Finish adding PageBreaks array
         
            // pageBreaks is empty, so page 0 is the only page and index 1 ends the job.
            if(pageIndex > pageBreaks.length) {
                  return NO_SUCH_PAGE;
            }
            
      
            // header draws the entire receipt, including the table, amount in words and signature
            // text.
            if(pageIndex==0) {
                  header(g,pf);
            }
        
       } catch (Exception ex) {
              // Any failure in this method is shown in a dialog, and no page is printed.
              JOptionPane.showMessageDialog(null, ex.getMessage());
              return NO_SUCH_PAGE;
       }
                // Reached only after page 0 has been drawn, or when the index passed the
                // pageBreaks check.
                return PAGE_EXISTS;
       }
  
    
       /**
        * Runs its body only while textLines is null. On failure a dialog is shown and textLines
        * stays null, so print's read of its length throws and print returns NO_SUCH_PAGE.
        */
       private void initTextLines(Graphics g) {
    
           
            try { 
                
                    if(textLines == null){
                          System.out.println("print_MF_Receipt "+Global_2.print_MF_Receipt);       
                          // Closes and reopens con, replacing the connection print was using,
                          // before counting the receipt rows.
                          con.connection.close();
                          con = new DbConn();
                          ResultSet rslt = receiptResult();
                          int rowSize = 0; 
                          rslt.last();
                          rowSize = rslt.getRow();
                          rslt.beforeFirst();
                          int numLines = rowSize;
                          textLines = new String[numLines];
                          System.out.println("textLines-"+textLines);
                          System.out.println("textLines.length - "+ textLines.length);
                    }
              
            }catch (Exception ex) {
           JOptionPane.showMessageDialog(null, ex.getMessage());
              } 
       
       }
   
       /**
        * The SQL comes from Global_2.print_MF_Receipt, set in Autoprint, and must have two
        * placeholders: receipt number first, company id second. Scroll-insensitive read-only mode
        * lets callers call last() and beforeFirst().
        */
       private ResultSet receiptResult() throws SQLException {
              PreparedStatement ps = con.connection.prepareStatement(Global_2.print_MF_Receipt, ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
              ps.setString(1, String.valueOf(Global_2.BILL_NO));
              ps.setString(2, String.valueOf(Global_2.COM_ID));
              return ps.executeQuery();
       }

       /**
        * Binds the company id to the single placeholder in Global_2.print_head.
        */
       private ResultSet headerResult() throws SQLException {
              PreparedStatement ps = con.connection.prepareStatement(Global_2.print_head);
              ps.setString(1, String.valueOf(Global_2.COM_ID));
              return ps.executeQuery();
       }

        /**
         * Reads Thankyou from every privilege row into Global_2.ThankYou, so the last row wins;
         * with no rows the global keeps its earlier value.
         */
        private void  privilege() {
           try {
                  
                  InfineLib_2.sql = ("select Thankyou from privilege");
                  // Uses con.stmt, not a prepared statement, so it must run after con is created
                  // in the constructor.
                  ResultSet rs=con.stmt.executeQuery(InfineLib_2.sql);
                  System.out.println("privilege "+InfineLib_2.sql);
                  while(rs.next()) {
                         Global_2.ThankYou=rs.getString("Thankyou");
                        
                         
                  }
                  
                  
                  
           }
                  catch(Exception e) { 
                         JOptionPane.showMessageDialog(null,e.getMessage());
                  }  
       }
       
       /**
        * Draws at fixed coordinates. The company name and lines are centred with x 410, and the
        * receipt titles with x 390; the table spans x 25 to 393.
        */
       public void header(Graphics g,PageFormat pf){
           try {
                  g.setFont(new Font("Arial", Font.BOLD,15));
           InfineLib_2.drawCenteredString(ComName,410,40, g);
           g.setFont(new Font("Arial", Font.PLAIN,9));
           InfineLib_2.drawCenteredString(Add1+", "+Add2+", "+Pincode,410, 65, g);
           InfineLib_2.drawCenteredString(PhOff+", "+Mobile ,410, 85, g);
           g.setFont(new Font("Arial", Font.BOLD,9));
           Global_2.FormName="Chitty RECEIPT";
                
         
                  // This second assignment replaces "Chitty RECEIPT", so the title below prints
                  // "CASH".
                  Global_2.FormName="CASH";

              
           InfineLib_2.drawCenteredString("S - RECEIPT".toUpperCase(),390,115, g);
           InfineLib_2.drawCenteredString(Global_2.FormName.toUpperCase(),390,135, g);
           g.setFont(new Font("Arial", Font.PLAIN, 10));

           g.drawString("Receipt No: "+RcptNo,25, 77);
           g.drawString("Date: "+ReceiptDate,315 , 77);
                 g.setFont(new Font("Sans Arial", Font.PLAIN, 10));
        
                  g.drawString("Name : ",25,95);
                 
                  g.setFont(new Font("Arial", Font.PLAIN,9));   
                  g.drawString(CustomerName,60,95);
               
                  g.setFont(new Font("Arial", Font.PLAIN,9));
                  g.drawString(custAddress1, 25,108);

             
                  g.setFont(new Font("Arial", Font.BOLD,10));
                  g.drawString("Pass Book No ", 50,144);
                  
                  g.setFont(new Font("Arial", Font.PLAIN,8));  
                  
                 // The GSTIN line is drawn only when custGSTIN is non-empty and not "0"; otherwise
                 // only state and state code go at y 240.
                 if(!custGSTIN.isEmpty()&&!custGSTIN.equalsIgnoreCase("0")){
                          g.drawString("GSTIN :"+custGSTIN+" "+custState+"  "+custStateCode,170,240);
                          
                         
                         }
                   else{
                         
                          g.drawString(custState+"  "+custStateCode,170,240);
                   }
                 
         g.setFont(new Font("Arial", Font.PLAIN, 10));
         
         //---------row --------------------------
              
                  g.setFont(new Font("Arial", Font.PLAIN,9));

                  g.drawString("SL",27, 140);
                  g.drawString("NO",27, 149);
                  // The serial column always shows 1, since one receipt row is drawn.
                  g.drawString("1",27, 165);
                  
                  g.drawString("Pathathy Name :  "+Chitty_Name,25, 120);
               
                  g.drawString(C_RegCode,50, 165);
              
                  g.drawString("Inst.No",135, 144);
                  g.drawString(InstlNo,140, 165);
                 
                  
                  g.drawString("Chitty Amount : "+Chitty_Amount+" Rs",290, 120);
                  g.drawString("Inst.Amt", 185, 144);
                         
                 // right-aligned amounts, measured with the metrics set up in print()
                 int intChIstlmntAmt = fm.stringWidth(ChIstlmntAmt);
                  // Each amount ends just left of a column line: if the width is 20, drawing
                  // starts at 200 and ends at 220, before the line at 230. The later pairs end at
                  // 268, 320 and 388, before lines at 278, 330 and 393.
                  g.drawString(ChIstlmntAmt, 220-intChIstlmntAmt,  165);
                  g.drawString("Divident",240, 144);
                 int intDivident = fm.stringWidth(AuctionDvdnt);
                  g.drawString(AuctionDvdnt,268-intDivident,165);
                  g.drawString("Intrst Amt",283, 144);
                 int intIntrst = fm.stringWidth(Intrst);
                  g.drawString(Intrst, 320-intIntrst, 165);
                  g.drawString("Total", 349, 144);
                 int inttotal = fm.stringWidth(Total);
                  g.drawString(Total, 388-inttotal, 165);
                  
                 
                  
                   g.setFont(new Font("Arial", Font.BOLD, 9));
                  g.drawString("Total",55, 215);
                  // The grand total reuses the width measured with 10-point plain metrics, though
                  // the current font is 9-point bold.
                  g.drawString(Total, 388-inttotal, 215);
           //Row
          
                    Font font = new Font("Arial",Font.PLAIN,8);
           
                 System.out.println("print_Chitty_Receipt "+Global_2.print_MF_Receipt);       
                    con.connection.close();
                    // A third close-and-reopen; the rows are then counted and copied into arr
                    // again, as in print.
                    con = new DbConn();
                    ResultSet rslt = receiptResult();
                    int rowSize = 0; 
                    rslt.last();
                    rowSize = rslt.getRow();
                    rslt.beforeFirst();
                    ResultSetMetaData rsmd = rslt.getMetaData();
                    int columnSize = rsmd.getColumnCount();
                    String[][] arr = new String[rowSize][columnSize];
                    for(int i = 0;rslt.next()&&i<rowSize;i++){
                        for(int j = 0; j<columnSize;j++){
                              arr[i][j] = rslt.getString(j+1);
                        }   
                    }
            
                    //----------------- Row table -------------------
                  //row & header table row
             int yAxisChar=50;
                    
                   
                    int yAxisStart = 0;
              
             
              // On page 0 the table top is 170 - 40 = 130; on any other page it would be 50 - 10 =
              // 40.
              if(pageIndex==0) {
                     
                      yAxisChar=170;
                    
                   yAxisStart = yAxisChar-40;
              }else {
             
                         yAxisStart = yAxisChar-10;
                  }
                       
              
                  g.setFont(new Font("Arial", Font.PLAIN, 8));
               
                  // The table bottom is fixed at 220 whatever the branch above chose.
                  yAxisChar=220;
                
                  if(pageIndex==0) {
              g.setColor(Color.GRAY);
           }
                  g.setColor(Color.GRAY);
                  
                  // Horizontal rules sit at the top (130 on page 0), at 220 - 68 = 152 under the
                  // column titles, and at the bottom (220).
                  g.drawLine(25, yAxisStart, 393, yAxisStart);
                 
                  //Row Above Table Header
                  g.drawLine(25, (yAxisChar-68), 393, (yAxisChar-68));
                  //Row Bellow Table
                  g.drawLine(25, yAxisChar, 393, yAxisChar);
                 
                  //Table Header
                 
                  g.drawLine(25, yAxisStart, 25, yAxisChar);
                    // Vertical rules at x 42, 130, 170, 230, 278 and 330 split the columns; the
                    // outer rules at 25 and 393 close the box.
                    g.drawLine(42, yAxisStart, 42, yAxisChar);
                  g.drawLine(130, yAxisStart, 130, yAxisChar);
                  g.drawLine(170, yAxisStart, 170, yAxisChar);
                  g.drawLine(230, yAxisStart, 230, yAxisChar);
          //row box
                  g.drawLine(278, yAxisStart, 278, yAxisChar);
                  g.drawLine(330, yAxisStart, 330, yAxisChar);
                  g.drawLine(393, yAxisStart, 393, yAxisChar);
                  // Separates the detail row from the total row drawn at y 215.
                  g.drawLine(27, 200, 393, 200);
                  
                  
                  font = new Font("Arial", Font.PLAIN, 9);
                  // fm now holds 9-point metrics; print restores the 10-point ones at the start of
                  // its next call.
                  fm = g.getFontMetrics(font);
             
                  g.setColor(Color.BLACK);
             
                  g.setFont(font);
                 // Total "1234.5" becomes "1234.50", giving 1234 rupees and 50 paise. A Total that
                 // is not numeric throws here, and the catch below stops the drawing after the
                 // table.
                 String amt = df.format(new java.math.BigDecimal(Total));
                 String str2="";
                 numberToWord w = new numberToWord();
                 int rupees = 0;

                       rupees = Integer.parseInt(amt.split("\\.")[0]);
                       String str1 = w.convert(rupees);
                       str1 = str1+ " Rupees ";
                       int paise =0;
                       paise=Integer.parseInt(amt.split("\\.")[1]); 

                       // For 50 paise, str2 ends as w.convert(50) followed by " Paise"; with zero
                       // paise it stays empty.
                       if(paise!=0) {
                    
                              str2 = str2+ " and";
                              str2  = w.convert(paise);
                              str2 = str2+ " Paise";
                       }
                 String line3 = "Amount in words : "+str1+str2+" Only";
                 // Drawn through InfineLib_2.drawString with 350 as its last argument, at y yAxis
                 // + 230.
                 InfineLib_2.drawString(g, line3, 25, yAxis+230,350);
                 String line4= "Received By ";
                 InfineLib_2.drawString(g, line4, 50, yAxis+250,350);
              
               
                  
                 g.setFont(new Font("Arial", Font.BOLD,9));  
                 g.setColor(Color.BLACK);
                  // Signature block at the lower right; y values derive from yAxis like the words
                  // line.
                  g.drawString("For Secretary ",320 , yAxis+250); 
                  g.setFont(new Font("Arial", Font.PLAIN, 9));
                  g.drawString("(with Status & Seal)",315, yAxis+270);
        
           }catch (Exception ex) {
           JOptionPane.showMessageDialog(null, ex.getMessage());
              } 
    
    
    
       }
        /**
         * Draws "FOR SECRETARY" at x 400, y 235 and a seal note at yAxis + 167. It uses the shared
         * font field as set by the last header or print call.
         */
        private void footer(Graphics g,PageFormat pf){
            try {    
                  g.setFont(new Font("Arial", Font.BOLD, 10 ));
                  g.setFont(font);
           
                  g.setColor(Color.BLACK);
                  g.setColor(Color.black);
                  g.setFont(new Font("Serif", Font.BOLD, 10));
                  g.drawString("FOR SECRETARY",400,235);
                  g.setFont(new Font("Arial", Font.PLAIN, 10));
                  g.drawString("(with Status & Seal)",290, yAxis+167);
           
           
              }
                  catch(Exception ex) { 
             
             
                         JOptionPane.showMessageDialog(null,ex.getMessage());
              }
           
       }
    

    
       /**
        * Both SQL strings are written to Global_2 before job.print(), because receiptResult and
        * headerResult read them during print. The receipt query joins the receipt, its details,
        * dividend, registration, customer and chitty master. It filters by receipt number and
        * company id, and derives PaidAmt as instalment minus auction dividend plus tax amount.
        */
       public void  Autoprint(){
              PrinterJob job = PrinterJob.getPrinterJob();
              Global_2.print_MF_Receipt = "SELECT     C_Rcpt.RcptNo,C_Rcpt_Details.SlNo,C_Master.ChCode,C_Master.ChCode,C_Master.ChChittyNam, C_Reg.RegCode, C_Customer.C_FirstName+' '+C_Customer.C_MiddleName+' '+C_Customer.C_LastName as CustomerName , C_Master.ChIstlmntAmt, C_Rcpt_Details.DvdntId, C_Rcpt_Details.RegId, C_Rcpt_Details.ChittyId,(cast(C_Master.ChIstlmntAmt as float)-cast(C_setDivident.AuctionDvdnt as float) +cast(C_Rcpt_Details.TaxAmt as float)) as 'PaidAmt', C_Rcpt_Details.Bonus,C_Rcpt_Details.Latefee, C_Rcpt_Details.TaxPer, C_Rcpt_Details.TaxAmt, C_Rcpt_Details.Total, C_Rcpt_Details.PaidorNot, C_setDivident.AuctnDate, C_setDivident.AuctionDvdnt, C_setDivident.InstlNo,c_customer.C_RegId,C_Rcpt.RcptDate  FROM  C_setDivident INNER JOIN  C_Rcpt_Details INNER JOIN C_Rcpt ON C_Rcpt_Details.RcptNo = C_Rcpt.RcptNo INNER JOIN  c_customer INNER JOIN C_Reg ON c_customer.C_RegId = C_Reg.RegCustId ON C_Rcpt_Details.RegId = C_Reg.RegId ON C_setDivident.DvdntId = C_Rcpt_Details.DvdntId  INNER JOIN C_Master ON C_setDivident.ChittyId = C_Master.ChId WHERE C_Rcpt.RcptNo = ?  AND C_Rcpt.companyid=?";
              Global_2.print_head="select ComName,Add1,Add2,Add3,Pincode,Email,PhOff,Mobile,PhRes,Website,GSTIN,DLNo,CSTNo,FSSAINo,S.SName,S.SCode from company C left join State S ON S.StateId=C.StateId where CompanyId=?";
              job.setPrintable(this);
              // Printing starts only if the user confirms the dialog; a cancel leaves the job
              // unprinted.
              boolean ok = job.printDialog();
              if (ok) {
                  try {
                     job.print();
                  } catch (PrinterException ex) {
                   /* The job did not successfully complete */
                  JOptionPane.showMessageDialog(null,ex.getMessage());
                  }
              }
       }
   
   
       public static void main(String args[]) {
              // Tells the Swing Metal look and feel to use plain rather than bold fonts in the
              // dialogs shown here.
              UIManager.put("swing.boldMetal", Boolean.FALSE);
              
              // Only the receipt number is set; the company id comes from whatever Global_2.COM_ID
              // already holds.
              Global_2.BILL_NO = "8";
              Chitty_Rcpt_A6_Landscape receipt = new Chitty_Rcpt_A6_Landscape();
              receipt.Autoprint();

       }

}
