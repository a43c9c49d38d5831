/*
 * Prints a one-receipt installment slip with the Java print API for the receipt number, company
 * and financial year held in Global_2. Autoprint puts the receipt and company SQL into Global_2,
 * registers this object with a PrinterJob and starts printing after the dialog is confirmed. Each
 * print call re-reads the receipt, company, customer and MF_Types rows into fields, works out the
 * page count once, and draws the whole slip through header on page 0. The fields and the DbConn,
 * which several methods close and replace, are shared state across these calls, so the SQL globals
 * must be set before print runs.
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

public class MF_Receipt_A6_Landscape implements Printable
{
	SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
	SimpleDateFormat sdf2 = new SimpleDateFormat("dd-MM-yyyy");
	DecimalFormat df = new DecimalFormat("########0.00");
	DbConn con;
	/**
	 * Filled by the constructor from PrinterJob.lookupPrintServices.
	 */
	private PrintService[] printService;
	private String text;
	int pageIndex;
	/**
	 * Null until the first print call builds it; it then stays set, so later calls reuse the same
	 * page count.
	 */
	int[] pageBreaks;
	/**
	 * Only its length is used, as the receipt row count; its entries stay null.
	 */
	String[] textLines;
	int rowCount=0;
	
	String ComName;String Add1;String Add2;String Add3;String Pincode;String Email;String PhOff;String Mobile;String Website;String GSTIN;String FSSAINo;String DLNo;String CSTNo;String State;String StateCode;        
	
	String CustomerName="",custAddress1="",custAddress2="",custPinCode="",custMobile="",custtelOffice="",custGSTIN="",custDLNo="",custCSTNo="",custState="",custStateCode="",MF_Name="";
	String C_RegId,GroupUnder,C_RegDate,C_FirstName,C_MiddleName,C_LastName,DOB,age,Gender,MaritalStatus,C_Address,MF_ReceiptId,ReceiptNo,ReceiptDate,PaymentMode,Balance,MF_RegId,Userid,EditUserId,EditFlag,CompanyId,FinYearID,CurrentDate,Narration,MF_InstlmntNo,MF_RegCode,C_Code,MF_NO;
	String NetAmount,CustomerId,PaymentAmt,MFId;
	String DelCustomerName="",DelcustAddress1="",DelcustAddress2="",DelcustPinCode="",DelcustMobile="",DelcusttelOffice="",DelcustGSTIN="",DelcustDLNo="",DelcustCSTNo="",DelcustState="",DelcustStateCode="";
	
	String BranchName,BAdd1,BAdd2,BAdd3,BPincode,BPhOff,BMobile,BGSTIN,BEmail;
	String BankName="",Branch="",AcNo="",IFSC="";
	
	float  disc_total=0,disc=0,qty_total=0,total_total=0,total=0,sgst_total=0,sgst=0,Igst=0,Igst_total=0,cgst_total=0,cgst,gross_total=0,gross=0,MRP_total=0,MRP=0,MRP_GTotal=0,SaleRate_total=0,SaleRate=0,TaxableValue_total=0,TaxableValue=0,Taxable0Value=0,Taxable5Value=0,Taxable12Value=0,Taxable18Value=0,Taxable28Value=0,GST0=0,GST5=0,GST12=0,GST18=0,GST28=0;
	int x=0,yAxis=0,pageStart=0,pageEnd=0,numLines=0;
	Font font;
	FontMetrics fm;
	Graphics2D g2d;
	/**
	 * Copies the Global_2 connection settings into InfineLib_2 before the DbConn is created, then
	 * loads the thank-you text with that connection.
	 */
	public MF_Receipt_A6_Landscape()
	{
		InfineLib_2.DatabaseName   =  Global_2.DatabaseName;
		InfineLib_2.localhost      =  Global_2.localhost;
		InfineLib_2.DUName         =  Global_2.UName;
		InfineLib_2.DPwd           =  Global_2.UPwd;
		con  = new  DbConn();
		privilege();
		printService = PrinterJob.lookupPrintServices();
	}
	/**
	 * Called by the PrinterJob for each page index; each call re-runs every query before deciding
	 * whether the page exists and drawing it.
	 */
	public int print(Graphics g, PageFormat pf, int pIndex) throws PrinterException 
	{
		pageIndex = pIndex;
		font = new Font("Arial",Font.PLAIN,10);
		fm = g.getFontMetrics(font);
		int lineHeight = fm.getHeight();
		try
		{	
			System.out.println("print_MF_Receipt "+Global_2.print_MF_Receipt); 
			// Only the first row of the receipt query fills the receipt fields; if no row matches,
			// they keep their earlier values.
			ResultSet rs_MF_Receipt = prepareReceiptQuery().executeQuery();
			if(rs_MF_Receipt.next())
			{
				ReceiptDate=rs_MF_Receipt.getString("ReceiptDate");
				System.out.println("ReceiptDate= "+ReceiptDate);
				ReceiptNo=rs_MF_Receipt.getString("ReceiptNo");
				MF_InstlmntNo=rs_MF_Receipt.getString("MF_InstlmntNo");
				MF_RegCode=rs_MF_Receipt.getString("MF_RegCode");
				C_RegId=rs_MF_Receipt.getString("C_RegId");
				PaymentAmt=rs_MF_Receipt.getString("PaymentAmt");
				
				MFId=rs_MF_Receipt.getString("MFId");
			}
			System.out.println("Global.print_head "+Global_2.print_head);
			// The company query comes from Autoprint; the logo path it returns replaces
			// Global_2.Logopath for header to load.
			ResultSet rs_Header = con.stmt.executeQuery(Global_2.print_head);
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
				StateCode= "Code : "+rs_Header.getString("SCode");
			}
			// The name joins first, middle and last with commas, and ISNULL turns a missing middle
			// or last name into an empty part.
			String CustomerSql="select C.C_Code,C.C_RegDate,C.C_FirstName+','+ISNULL(C.C_MiddleName, '')+','+ISNULL(C.C_LastName, '') as CustomerName,ISNULL(C.C_Address, '') as C_Address  from C_Customer C    " +
						"where C.C_RegId=?";
			System.out.println("CustomerSql= "+CustomerSql);
			PreparedStatement ps_C_Customer = con.connection.prepareStatement(CustomerSql);
			ps_C_Customer.setString(1, C_RegId);
			ResultSet rs_C_Customer = ps_C_Customer.executeQuery();
			if(rs_C_Customer.next())
			{
				CustomerName=rs_C_Customer.getString("CustomerName");
				custAddress1=rs_C_Customer.getString("C_Address");
			}
			
			String MF_NameSql="select MFId,MF_No,MF_Code,MF_Name from MF_Types MFT  where MFId=?";
			System.out.println("MF_NameSql= "+MF_NameSql);
			PreparedStatement ps_MF_Name = con.connection.prepareStatement(MF_NameSql);
			ps_MF_Name.setString(1, MFId);
			ResultSet rs_MF_Name = ps_MF_Name.executeQuery();
			if(rs_MF_Name.next())
			{
				MF_Name=rs_MF_Name.getString("MF_Name");
			}
			// The connection is closed and a fresh DbConn replaces it before the receipt query
			// runs again, because prepareReceiptQuery prepares on whatever con holds.
			con.connection.close();
			con = new DbConn();
			PreparedStatement stmt = prepareReceiptQuery();
			ResultSet rslt = stmt.executeQuery();
			int rowSize = 0;
			// The scrollable result set lets last and getRow count the rows, and beforeFirst
			// rewinds so the loop below starts at the first row.
			rslt.last();
			rowSize = rslt.getRow();
			rslt.beforeFirst();
			System.out.println("rowSize "+rowSize); 
			ResultSetMetaData rsmd = rslt.getMetaData();
			int columnSize = rsmd.getColumnCount();
			String arr[][] = new String[rowSize][columnSize];
			// Copies every column of every row as text into arr, stopping at rowSize or when the
			// cursor runs out.
			for(int i=0; (rslt.next()) && (i<rowSize); i++)
			{
				for(int j = 0; j<columnSize; j++)
				{	
					arr[i][j] = rslt.getString(j+1);
				}
			}
			// Page breaks are worked out only on the first call; an empty result ends printing
			// with no page.
			if (pageBreaks==null)
			{
				initTextLines(g);
				if (textLines.length == 0) {
					return NO_SUCH_PAGE;
				}
				rowCount = 1;
				System.out.println("textLines.length - "+textLines.length);
				System.out.println(" pf.getImageableHeight() = "+pf.getImageableHeight()+" lineHeight "+lineHeight);

				// Both branches give 1, so each receipt row counts as one page.
				int linesPerPage = 1;
				if((rowSize > 1) && (rowSize < 1))	
					linesPerPage = 1;
				else
					linesPerPage = 1;
				System.out.println(" linesPerPage "+linesPerPage);

				int numBreaks = 0;
				// With 3 rows this gives (3-1)/1 = 2 breaks, pageBreaks = {1, 2}, and pages 0 to 2
				// exist.
				numBreaks = (textLines.length-1)/linesPerPage;
				System.out.println(" numBreaks = "+numBreaks);
				pageBreaks = new int[numBreaks];
				for (int b=0; b<numBreaks; b++) 
				{
					pageBreaks[b] = (b+1)*linesPerPage;
				}
			}
			// Indices up to pageBreaks.length are accepted; only page 0 gets drawing, from header.
			if (pageIndex > pageBreaks.length) 
				return Printable.NO_SUCH_PAGE;
			if(pageIndex == 0){
				header(g,pf);
			}
		}
		catch (Exception ex) {
			JOptionPane.showMessageDialog(null,ex.getMessage());
			return NO_SUCH_PAGE;
		}
		return PAGE_EXISTS;
	}
	/**
	 * Sizes textLines to the receipt row count on first use only; it closes and replaces the
	 * shared connection before querying.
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
				PreparedStatement stmt = prepareReceiptQuery();
				ResultSet rslt = stmt.executeQuery();
				int rowSize = 0;
				rslt.last();
				rowSize = rslt.getRow();
				rslt.beforeFirst();
				int numLines =  rowSize;
				textLines = new String[numLines];
				System.out.println("textLines-" + textLines);
				System.out.println("textLines.length - "+textLines.length);
			}
	    }
	    catch (Exception ex) 
	    {
	    	JOptionPane.showMessageDialog(null,ex.getMessage());
	    }
	}
	/**
	 * The scroll-insensitive, read-only cursor is what the last/beforeFirst row counting relies
	 * on; the three bindings follow the order of the placeholders in the Autoprint SQL: receipt
	 * number, company, financial year.
	 */
	private PreparedStatement prepareReceiptQuery() throws SQLException {
		PreparedStatement ps = con.connection.prepareStatement(Global_2.print_MF_Receipt, ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
		ps.setString(1, String.valueOf(Global_2.ReceiptNo));
		ps.setString(2, String.valueOf(Global_2.COM_ID));
		ps.setString(3, String.valueOf(Global_2.FIN_ID));
		return ps;
	}
	/**
	 * Reads every Thankyou row and keeps the last; an empty table leaves Global_2.ThankYou
	 * unchanged.
	 */
	private void privilege() {
		try {
				InfineLib_2.sql = "select Thankyou from privilege";
				ResultSet rs = con.stmt.executeQuery(InfineLib_2.sql);
				System.out.println("privilege "+InfineLib_2.sql);
				while(rs.next())
				{
					Global_2.ThankYou = rs.getString("Thankyou");
				}
		} catch (Exception e) {
			JOptionPane.showMessageDialog(null,e.getMessage());
		}
	}
	/**
	 * Draws the full slip at fixed coordinates: logo, company lines, titles, receipt and customer
	 * details, the one-item table, the total, the amount in words and the signature captions.
	 */
	public void header(Graphics g,PageFormat pf) 
	{
		try
		{
		 	System.out.println("Global.Logopath1="+Global_2.Logopath);
		  	ImageIcon imgicon = new ImageIcon(Global_2.Logopath);
		  	Image img = imgicon.getImage();
		    // The scaled images are not kept; drawImage itself fits the original image into a 20
		    // by 20 box at (125, 10).
		    img.getScaledInstance(10, 40, 10);
		    img.getScaledInstance(20, 20, java.awt.Image.SCALE_AREA_AVERAGING);
		  	g.drawImage(img, 125, 10, 20, 20, null);
	    				  	
		  g.setFont(new Font("Arial", Font.BOLD,16));
	      InfineLib_2.drawCenteredString(ComName,420, 40,g);
	      g.setFont(new Font("Arial", Font.PLAIN,9));
	      InfineLib_2.drawCenteredString(Add1+", "+Add2+", "+Pincode,470,65,g);
	      InfineLib_2.drawCenteredString(PhOff + ", "+ Mobile,445,87,g);
	      g.setFont(new Font("Arial", Font.BOLD,10));
	      Global_2.FormName = "MF RECEIPT";
	      // FormName ends as "CASH", which is drawn as the second centred title under "MF
	      // RECEIPT".
	      Global_2.FormName = "CASH";
	      InfineLib_2.drawCenteredString(("MF RECEIPT").toUpperCase(),420,117 ,g);
	      InfineLib_2.drawCenteredString(Global_2.FormName.toUpperCase(),422, 135,g);
	      g.setFont(new Font("Arial", Font.BOLD,10));
	      g.drawString("Receipt No: "+ReceiptNo,25,77);
	      g.drawString("Date: "+ReceiptDate,330,77);
	      g.setFont(new Font("Sans Arial", Font.PLAIN,10));
	      g.drawString("Name : ",25,95);
	      g.setFont(new Font("Arial", Font.PLAIN,9));
	      g.drawString(CustomerName,60,95);
	      g.setFont(new Font("Arial", Font.PLAIN,9));
	      g.drawString(custAddress1,25,108);
	  	  g.setFont(new Font("Arial", Font.BOLD,10));
	  	  g.drawString("RegCode: "+MF_RegCode,25,120);
	      g.setFont(new Font("Arial", Font.PLAIN,8));
	      // The GSTIN prefix is drawn only when custGSTIN is neither empty nor "0"; otherwise just
	      // the state and its code go at the same spot.
	      if(!(custGSTIN.isEmpty()) &&!(custGSTIN.equalsIgnoreCase("0")))
	          g.drawString("GSTIN :"+custGSTIN+" "+custState+"  "+custStateCode,170,240);  
	    else
	          g.drawString(custState+"  "+custStateCode,170,240);
	      g.setFont(new Font("Arial", Font.PLAIN,10));
	      g.setFont(new Font("Arial", Font.PLAIN,9));
	      g.drawString("SL",27,140);
	      g.drawString("N0",27,149);
	      g.drawString("1",27,165);
	      g.drawString("Description", 50,144);
	      g.drawString(MF_Name, 50,165);
	      g.drawString("- Inst.No : "+MF_InstlmntNo, 123,165);
	      g.drawString("Amount", 310,144);
	      g.drawString(PaymentAmt, 310,165);
	      g.setFont(new Font("Arial", Font.BOLD,9));
	      g.drawString("Total", 55,215);
	      g.drawString(PaymentAmt, 310,215);
		  Font font = new Font("Arial",Font.PLAIN,8); 
		  FontMetrics fm = g.getFontMetrics(font);
		  System.out.println("print_MF_Receipt "+Global_2.print_MF_Receipt);
		  // The connection is closed and rebuilt here as in print, and the receipt rows are copied
		  // into arr once more.
		  con.connection.close();
		  con = new DbConn();
		  PreparedStatement stmt = prepareReceiptQuery();
		  ResultSet rslt = stmt.executeQuery();
		  int rowSize = 0;
		  rslt.last();
		  rowSize = rslt.getRow();
		  rslt.beforeFirst();
		  ResultSetMetaData rsmd = rslt.getMetaData();
		  int columnSize = rsmd.getColumnCount();
		  String arr[][] = new String[rowSize][columnSize];
		  for(int i=0; (rslt.next()) && (i<rowSize); i++)
			{
				for(int j = 0; j<columnSize; j++)
				{	
					arr[i][j] = rslt.getString(j+1);
				}
			}
		  int yAxisChar = 50;
		  int yAxisStart = 0;
		  // On page 0 the table top is 170 - 40 = 130; other pages would start it at 50 - 10 = 40.
		  if (pageIndex == 0) {
	          yAxisChar = 170;
	          yAxisStart = yAxisChar - 40;
	      } else {
	          yAxisStart = yAxisChar - 10;
	      }
		  g.setFont(new Font("Arial", Font.PLAIN,8));
		  // With the bottom at 220, the horizontal lines on page 0 fall at 130, 152 (220 - 68),
		  // 200 and 220, and the column rules at x = 25, 42, 300 and 420 frame the serial,
		  // description and amount columns.
		  yAxisChar = 220;
		  if (pageIndex == 0) {
			  g.setColor(Color.GRAY);
		      g.drawLine(25, 200, 420, 200);
		  }
		  g.setColor(Color.GRAY);
		  g.drawLine(25, yAxisStart, 420, yAxisStart);
		  g.drawLine(25, yAxisChar - 68, 420, yAxisChar - 68);
		  g.drawLine(25, yAxisChar, 420, yAxisChar);
		  g.drawLine(25, yAxisStart, 25, yAxisChar);
		  g.drawLine(42, yAxisStart, 42, yAxisChar);
		  g.drawLine(300, yAxisStart, 300, yAxisChar);
		  g.drawLine(420, yAxisStart, 420, yAxisChar);
		  
		  font = new Font("Arial",Font.PLAIN,9);
		  fm = g.getFontMetrics(font);
		  g.setColor(Color.BLACK);
		  g.setFont(font);
		  String amt = PaymentAmt;
		  String str1 = "";
		  String str2 = "";
		  numberToWord w = new numberToWord();
		  // PaymentAmt must contain a dot; for "1250.50" rupees is 1250 and paise 50, which adds
		  // an " and ... Paise" part. Without a dot the index error is caught below and shown in a
		  // dialog.
		  int rupees = Integer.parseInt(amt.split("\\.")[0]);//converting decimal to integer
		  str1 = w.convert(rupees);//amount conversion in words for rupees
		  str1 = str1 + " Rupees ";
		  int paise = Integer.parseInt(amt.split("\\.")[1]);;  
		  if(paise != 0){
			  str2 = str2+" and";
			  str2 = str2 + w.convert(paise);//paisa conversion in words
			  str2 = str2 + " Paise";
		  }
		  
		  String line3 = "Amount in words : "+str1+str2+" Only";
		  // yAxis stays 0 here, so the words sit at y = 230 and the captions below at 250 and 275.
		  InfineLib_2.drawString(g, line3, 25, yAxis+230, 350);
		  String line4 = "Received By ";
		  InfineLib_2.drawString(g, line4, 50, yAxis+250, 350);
		  g.setFont(new Font("Arial", Font.BOLD,9));
		  g.setColor(Color.BLACK);
		  g.drawString("For Secretary ",330,yAxis+250);
	      g.setFont(new Font("Arial", Font.PLAIN,9));
	      fm.stringWidth("For " + ComName);
	      g.drawString(("(With Status & Seal)"),325,yAxis+275);
		}
		catch (Exception ex) {
			JOptionPane.showMessageDialog(null,ex.getMessage());
		}
	}
	/**
	 * Draws "FOR SECRETARY" and a seal caption using the font and metrics set in print, so it
	 * needs print to have run first and ComName to be set. The caption x is 540 minus the width of
	 * "For " plus the upper-cased company name; a width of 100 gives x = 440 at y = yAxis + 167.
	 */
	private void footer(Graphics g,PageFormat pf) 
	{
		try 
		{
			g.setFont(new Font("Arial", Font.BOLD,10));
		    g.setFont(font);
		    g.setColor(Color.BLACK);
		    int intCompName = fm.stringWidth("For " + ComName.toUpperCase());
		    g.setColor(Color.black);
		    g.setFont(new Font("Serif", Font.BOLD, 10));
		    g.drawString("FOR SECRETARY", 200, 235);
		    g.setFont(new Font("Arial", Font.PLAIN,10));
		    fm.stringWidth("For " + ComName);
		    g.drawString(("(With Status & Seal)"),(540 - intCompName),(yAxis+167));  	    
		} catch (Exception ex) {
			JOptionPane.showMessageDialog(null,ex.getMessage());
		}
	}
	/**
	 * Sets the two SQL strings that print reads, then prints only if the user confirms the print
	 * dialog.
	 */
	public void Autoprint()
	{
		PrinterJob job = PrinterJob.getPrinterJob();  
		// The three placeholders are bound by prepareReceiptQuery; the joins require a matching
		// MF_Reg, C_Customer and MF_Types row, or the receipt yields no rows.
		Global_2.print_MF_Receipt ="SELECT R.ReceiptNo as ReceiptNo,R.PaymentAmt as PaymentAmt,R.ReceiptDate as ReceiptDate,"
				+" R.MF_RegId as MF_RegId,R.MF_InstlmntNo as MF_InstlmntNo,R.MF_RegId as MF_RegId, MF_Reg.MF_RegCode as MF_RegCode,MF_Reg.CustomerId,C.C_RegId as C_RegId,MF_Reg.MFId as MFId,MFT.MF_Name as MF_Name from MF_Receipt  R  "
				+" INNER JOIN MF_Reg ON MF_Reg.MF_RegId = R.MF_RegId  "
				+" INNER JOIN  C_Customer C on C.C_RegId= MF_Reg.CustomerId "
				+" INNER JOIN MF_Types MFT on MFT.MFId=MF_Reg.MFId "
				+" WHERE R.ReceiptNo=?  and R.Companyid = ?"
				+" and R.FinYearId = ?"
				+" order by R.ReceiptNo";
				
		
		// The company id is written into the text of this query directly rather than bound as a
		// parameter.
		Global_2.print_head ="select ComName,Add1,Add2,Add3,Pincode,Email,PhOff,Mobile,PhRes,Website,GSTIN,DLNo,CSTNo,FSSAINo,LogoPath,S.SName,S.SCode from company C "+
				"left join State S ON S.StateId=C.StateId "+
				"where CompanyId='"+Global_2.COM_ID+"'";
		job.setPrintable(this);
		boolean ok = job.printDialog();
		if (ok) {		
				try {	
					job.print();			
				} catch (PrinterException ex) {
					JOptionPane.showMessageDialog(null,ex.getMessage());
				} 
			} 
	}
	/**
	 * Sets a sample receipt number and logo path in Global_2 before building the printer; the logo
	 * path is replaced in print when the company row has one.
	 */
	public static void main(String args[]) {
		Global_2.Logopath = "G:\\CompanyLogo\\OraneLogo.jpg";
		// Switches the Metal look and feel to non-bold fonts for the print dialog and message
		// boxes.
		UIManager.put("swing.boldMetal", Boolean.FALSE); 
		Global_2.ReceiptNo = "101";
		MF_Receipt_A6_Landscape receipt = new MF_Receipt_A6_Landscape();
		receipt.Autoprint() ;
	}
}
