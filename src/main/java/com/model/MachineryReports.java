/*
 * Builds two PDF reports of the machinery inventory by reading every row of the machine table
 * through DatabaseHandler and writing it into an iText Document that the caller already has open.
 * Both public methods add the same centred header: the app title, the website line and a subtitle.
 * They then walk the cursor once and write one block per machine: a heading with the name, a dash
 * line, and then a borderless two-column label/value table for each field that has a value. The
 * two reports differ only in subtitle, in field order (model year and serial number are swapped)
 * and in row logging. The shared static fonts are reused by every table cell, and the cursor and
 * database are closed once the loop ends.
 */
package com.model;
import android.content.Context;
import android.database.Cursor;
import android.text.Html;
import android.util.Log;

import com.database.DatabaseHandler;
import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Font;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;

import java.io.InputStream;

import static com.model.OneMachineReport.addDeshLine;
import static com.model.OneMachineReport.addEmptyLine;

/*
 * PDF report builders for the machinery inventory, which write machine details into a document.
 */
public class MachineryReports {
	
	/**
	 * Fonts are static and shared by both reports, so changing one here restyles every label
	 * (smallBold), value (normal) and machine heading (Heading) in both PDFs at once.
	 */
	private static Font normal = new Font(Font.FontFamily.TIMES_ROMAN, 12,Font.NORMAL);
	private static Font Heading = new Font(Font.FontFamily.TIMES_ROMAN, 16,Font.BOLD);
	private static Font smallBold = new Font(Font.FontFamily.TIMES_ROMAN, 12,Font.BOLD);
	/**
	 * Sizes step down from the 22pt title to the 20pt link and subtitle lines, then 16pt machine
	 * headings and 12pt field rows.
	 */
	private static Font MainTitle = new Font(Font.FontFamily.TIMES_ROMAN, 22,Font.BOLD);
	private static Font blueFont = new Font(Font.FontFamily.TIMES_ROMAN, 20,Font.NORMAL, BaseColor.BLUE);
	private static Font subtitle = new Font(Font.FontFamily.TIMES_ROMAN, 20,Font.NORMAL);
	
	/**
	 * Writes into an already opened document and does not close it, so the caller must open it
	 * before calling and close it afterwards. The context is used only to build the
	 * DatabaseHandler. Throws DocumentException if iText rejects an add.
	 */
	public static void Machinery_All_Inventory(Document document,Context c,InputStream defaultimage) throws DocumentException {
		
		//App Name
		Paragraph h = new Paragraph("DralaVex App Report",MainTitle);
		h.setAlignment(Paragraph.ALIGN_CENTER);
		document.add(h);
		
		// Concatenating the Spanned result of Html.fromHtml with "" calls toString(), which drops
		// the anchor span; the PDF shows only the anchor's visible text in blue, not a clickable
		// link.
		Paragraph link = new Paragraph(""+Html.fromHtml("<a href='http://www.machinelog.example'> www.machinelog.example </a>"),blueFont);
		link.setAlignment(Paragraph.ALIGN_CENTER);
		document.add(link);
		
		Paragraph hh = new Paragraph("All Machinery Inventory Detail",subtitle);
		hh.setAlignment(Paragraph.ALIGN_CENTER);
		document.add(hh);
		
		// Two empty lines from the helper imported from OneMachineReport separate the header from
		// the first machine.
		Paragraph space1 = new Paragraph();
		addEmptyLine(space1, 2);
		document.add(space1);
		
		// Opens a fresh handler per report; both it and the cursor are released at the end of this
		// method.
		DatabaseHandler db = new DatabaseHandler(c);
		Cursor cate_check = db.getAllMachineTable();
		
		// On an empty table nothing follows the header, so the PDF holds only the title, link and
		// subtitle lines. The cursor and database are still closed below.
		if(cate_check.getCount()>0){
			if (cate_check.moveToFirst()) {
				
				do {

					// Reads columns 0 through 12, so the machine table query must return at least
					// 13 columns or getString throws for this row.
					Log.v("response db",
							cate_check.getString(0) + "/"
									+ cate_check.getString(1) + "/"
									+ cate_check.getString(2) + "/"
									+ cate_check.getString(3) + "/"
									+ cate_check.getString(4) + "/"
									+ cate_check.getString(5) + "/"
									+ cate_check.getString(6) + "/"
									+ cate_check.getString(7) + "/"
									+ cate_check.getString(8) + "/"
									+ cate_check.getString(9)+ "/"
									+ cate_check.getString(10)+ "/"
									+ cate_check.getString(11)+ "/"
									+ cate_check.getString(12));
				
					//machine Name
					Paragraph machinename = new Paragraph("Machine : "+ cate_check.getString(1),Heading);
					// Column 1 is printed as the heading even when empty or null; string
					// concatenation turns null into the text "null".
					machinename.setAlignment(Paragraph.ALIGN_LEFT);
					document.add(machinename);
					
					//desh space
					Paragraph desh_space_service = new Paragraph();
					// The dash line separates each machine's heading from its field rows.
					addDeshLine(desh_space_service, 1);
					document.add(desh_space_service);
					
					//Serial Number
					if(!(cate_check.getString(3)== null) && !( cate_check.getString(3).equalsIgnoreCase("") )){
					// Each field gets its own two-column table: the bold label in the left cell
					// and the value in the right cell. The whole row is skipped when the column is
					// null or empty, so missing fields leave no blank label. The null test must
					// come first, because equalsIgnoreCase on a null would throw.
					PdfPTable v_Serial_Number = new PdfPTable(2);
					PdfPCell v_Serial_Number_cellOne = new PdfPCell(new Phrase("Serial Number :", smallBold));
					PdfPCell v_Serial_Number_cellTwo = new PdfPCell(new Phrase(""+cate_check.getString(3), normal));
					v_Serial_Number_cellOne.setBorder(Rectangle.NO_BORDER);
					v_Serial_Number_cellTwo.setBorder(Rectangle.NO_BORDER);
					v_Serial_Number.addCell(v_Serial_Number_cellOne);
					v_Serial_Number.addCell(v_Serial_Number_cellTwo);
					document.add(v_Serial_Number);
					}					
					
					//Model Year
					if(!(cate_check.getString(9)== null) && !( cate_check.getString(9).equalsIgnoreCase("") ) && !(cate_check.getString(9).equalsIgnoreCase("0"))){
					// Model year has an extra guard: a stored "0" is treated as no value, so
					// "Model Year : 0" never appears. Other fields print a "0" as is.
					PdfPTable v_Model_Year = new PdfPTable(2);
					PdfPCell v_Model_Year_cellOne = new PdfPCell(new Phrase("Model Year :", smallBold));
					PdfPCell v_Model_Year_cellTwo = new PdfPCell(new Phrase(""+cate_check.getString(9), normal));
					v_Model_Year_cellOne.setBorder(Rectangle.NO_BORDER);
					v_Model_Year_cellTwo.setBorder(Rectangle.NO_BORDER);
					v_Model_Year.addCell(v_Model_Year_cellOne);
					v_Model_Year.addCell(v_Model_Year_cellTwo);
					document.add(v_Model_Year);
					}
					
					//Purchased Date
					if(!(cate_check.getString(5)== null) && !( cate_check.getString(5).equalsIgnoreCase("") )){
					PdfPTable v_Purchased_Date = new PdfPTable(2);
					PdfPCell v_Purchased_Date_cellOne = new PdfPCell(new Phrase("Purchased Date :", smallBold));
					PdfPCell v_Purchased_Date_cellTwo = new PdfPCell(new Phrase(""+cate_check.getString(5), normal));
					v_Purchased_Date_cellOne.setBorder(Rectangle.NO_BORDER);
					v_Purchased_Date_cellTwo.setBorder(Rectangle.NO_BORDER);;
					v_Purchased_Date.addCell(v_Purchased_Date_cellOne);
					v_Purchased_Date.addCell(v_Purchased_Date_cellTwo);
					document.add(v_Purchased_Date);
					}
							
					//Purchase Price
					if(!(cate_check.getString(6)== null) && !( cate_check.getString(6).equalsIgnoreCase("") )){
					// Logs only the raw price text before it is formatted.
					Log.v("response db price1",cate_check.getString(6));
					PdfPTable v_Purchase_Price = new PdfPTable(2);
					PdfPCell v_Purchase_Price_cellOne = new PdfPCell(new Phrase("Purchase Price :", smallBold));
					v_Purchase_Price_cellOne.setBorder(Rectangle.NO_BORDER);
					v_Purchase_Price.addCell(v_Purchase_Price_cellOne);//Small Font
					// The price is printed as stored with a dollar sign prefixed, with no number
					// formatting; for example a column value of "1500.5" prints "$1500.5".
					PdfPCell v_Purchase_Price_cellTwo = new PdfPCell(new Phrase("$"+cate_check.getString(6), normal));
					v_Purchase_Price_cellTwo.setBorder(Rectangle.NO_BORDER);
					v_Purchase_Price.addCell(v_Purchase_Price_cellTwo);
					document.add(v_Purchase_Price);
					}
					
					
					//Purchase Place
					if(!(cate_check.getString(7)== null) && !( cate_check.getString(7).equalsIgnoreCase("") )){
					PdfPTable v_Purchase_Place = new PdfPTable(2);
					PdfPCell v_Purchase_Place_cellOne = new PdfPCell(new Phrase("Purchase Place :", smallBold));
					PdfPCell v_Purchase_Place_cellTwo = new PdfPCell(new Phrase(""+cate_check.getString(7), normal));
					v_Purchase_Place_cellOne.setBorder(Rectangle.NO_BORDER);
					v_Purchase_Place_cellTwo.setBorder(Rectangle.NO_BORDER);
					v_Purchase_Place.addCell(v_Purchase_Place_cellOne);
					v_Purchase_Place.addCell(v_Purchase_Place_cellTwo);
					document.add(v_Purchase_Place);
					}
					
					//Original_MilesHours
					if(!(cate_check.getString(8)== null) && !( cate_check.getString(8).equalsIgnoreCase("") )){
					PdfPTable v_Original_MilesHours = new PdfPTable(2);
					PdfPCell v_Original_MilesHours_cellOne = new PdfPCell(new Phrase("Original Miles/Hours :", smallBold));
					PdfPCell v_Original_MilesHours_cellTwo = new PdfPCell(new Phrase(""+cate_check.getString(8), normal));
					v_Original_MilesHours_cellOne.setBorder(Rectangle.NO_BORDER);
					v_Original_MilesHours_cellTwo.setBorder(Rectangle.NO_BORDER);
					v_Original_MilesHours.addCell(v_Original_MilesHours_cellOne);
					v_Original_MilesHours.addCell(v_Original_MilesHours_cellTwo);
					document.add(v_Original_MilesHours);
					}
					
					//Other
					if(!(cate_check.getString(10)== null) && !( cate_check.getString(10).equalsIgnoreCase("") )){
					PdfPTable v_Other = new PdfPTable(2);
					PdfPCell v_Other_cellOne = new PdfPCell(new Phrase("Other :", smallBold));
					PdfPCell v_Other_cellTwo = new PdfPCell(new Phrase(""+cate_check.getString(10), normal));
					v_Other_cellOne.setBorder(Rectangle.NO_BORDER);
					v_Other_cellTwo.setBorder(Rectangle.NO_BORDER);
					v_Other.addCell(v_Other_cellOne);
					v_Other.addCell(v_Other_cellTwo);
					document.add(v_Other);
					}
					
					//Notes
					if(!(cate_check.getString(11)== null) && !( cate_check.getString(11).equalsIgnoreCase("") )){
					PdfPTable v_Notes = new PdfPTable(2);
					PdfPCell v_Notes_cellOne = new PdfPCell(new Phrase("Notes :", smallBold));
					PdfPCell v_Notes_cellTwo = new PdfPCell(new Phrase(""+cate_check.getString(11), normal));
					v_Notes_cellOne.setBorder(Rectangle.NO_BORDER);
					v_Notes_cellTwo.setBorder(Rectangle.NO_BORDER);
					v_Notes.addCell(v_Notes_cellOne);
					v_Notes.addCell(v_Notes_cellTwo);
					document.add(v_Notes);
					}
					
					// Adding the same one-line empty paragraph twice puts two blank lines between
					// machine blocks.
					Paragraph space_row = new Paragraph();
					addEmptyLine(space_row, 1);
					document.add(space_row);
					document.add(space_row);
				
					} while (cate_check.moveToNext());
				
		}
			
		}
		// The cursor is closed before the handler that produced it. A DocumentException thrown
		// inside the loop skips both closes.
		cate_check.close();
		db.close();
		
	}
	
	
	
	/**
	 * Same contract and data as Machinery_All_Inventory: an open document from the caller, columns
	 * 1 to 11 of every machine row, and the same empty-field skipping. Only the subtitle differs,
	 * model year is printed before serial number, and rows are not logged.
	 */
	public static void Machinery_Only(Document document,Context c,InputStream defaultimage) throws DocumentException {
		
		//App Name
		Paragraph h = new Paragraph("DralaVex App Report",MainTitle);
		h.setAlignment(Paragraph.ALIGN_CENTER);
		document.add(h);
		
		Paragraph link = new Paragraph(""+Html.fromHtml("<a href='http://www.machinelog.example'> www.machinelog.example </a>"),blueFont);
		link.setAlignment(Paragraph.ALIGN_CENTER);
		document.add(link);
		
		Paragraph hh = new Paragraph("Only Machinery Report - All Info",subtitle);
		hh.setAlignment(Paragraph.ALIGN_CENTER);
		document.add(hh);
		
		Paragraph space1 = new Paragraph();
		addEmptyLine(space1, 2);
		document.add(space1);
		
		// Queries the same machine table as the inventory report, so both reports always list the
		// same machines in the order the query returns them.
		DatabaseHandler db = new DatabaseHandler(c);
		Cursor cate_check = db.getAllMachineTable();
		
		
		// An empty table again yields only the header. The cursor and database are still closed
		// below.
		if(cate_check.getCount()>0){
			if (cate_check.moveToFirst()) {
				
				do {

				
					//machine Name
					Paragraph machinename = new Paragraph("Machine : "+ cate_check.getString(1),Heading);
					machinename.setAlignment(Paragraph.ALIGN_LEFT);
					document.add(machinename);
					
					//desh space
					Paragraph desh_space_service = new Paragraph();
					addDeshLine(desh_space_service, 1);
					document.add(desh_space_service);
					
					//Model Year
					if(!(cate_check.getString(9)== null) && !( cate_check.getString(9).equalsIgnoreCase("") ) && !(cate_check.getString(9).equalsIgnoreCase("0"))){
					// Here model year precedes serial number. The "0" guard still hides unset
					// years.
					PdfPTable v_Model_Year = new PdfPTable(2);
					PdfPCell v_Model_Year_cellOne = new PdfPCell(new Phrase("Model Year :", smallBold));
					PdfPCell v_Model_Year_cellTwo = new PdfPCell(new Phrase(""+cate_check.getString(9), normal));
					v_Model_Year_cellOne.setBorder(Rectangle.NO_BORDER);
					v_Model_Year_cellTwo.setBorder(Rectangle.NO_BORDER);
					v_Model_Year.addCell(v_Model_Year_cellOne);
					v_Model_Year.addCell(v_Model_Year_cellTwo);
					document.add(v_Model_Year);
					}
					
					//Serial Number
					if(!(cate_check.getString(3)== null) && !( cate_check.getString(3).equalsIgnoreCase("") )){
					PdfPTable v_Serial_Number = new PdfPTable(2);
					PdfPCell v_Serial_Number_cellOne = new PdfPCell(new Phrase("Serial Number :", smallBold));
					PdfPCell v_Serial_Number_cellTwo = new PdfPCell(new Phrase(""+cate_check.getString(3), normal));
					v_Serial_Number_cellOne.setBorder(Rectangle.NO_BORDER);
					v_Serial_Number_cellTwo.setBorder(Rectangle.NO_BORDER);
					v_Serial_Number.addCell(v_Serial_Number_cellOne);
					v_Serial_Number.addCell(v_Serial_Number_cellTwo);
					document.add(v_Serial_Number);
					}					
					
									
					//Purchased Date
					if(!(cate_check.getString(5)== null) && !( cate_check.getString(5).equalsIgnoreCase("") )){
					PdfPTable v_Purchased_Date = new PdfPTable(2);
					PdfPCell v_Purchased_Date_cellOne = new PdfPCell(new Phrase("Purchased Date :", smallBold));
					PdfPCell v_Purchased_Date_cellTwo = new PdfPCell(new Phrase(""+cate_check.getString(5), normal));
					v_Purchased_Date_cellOne.setBorder(Rectangle.NO_BORDER);
					v_Purchased_Date_cellTwo.setBorder(Rectangle.NO_BORDER);;
					v_Purchased_Date.addCell(v_Purchased_Date_cellOne);
					v_Purchased_Date.addCell(v_Purchased_Date_cellTwo);
					document.add(v_Purchased_Date);
					}
							
					//Purchase Price
					if(!(cate_check.getString(6)== null) && !( cate_check.getString(6).equalsIgnoreCase("") )){
					// Price formatting matches the inventory report: a "$" prefix on the raw
					// stored text.
					PdfPTable v_Purchase_Price = new PdfPTable(2);
					PdfPCell v_Purchase_Price_cellOne = new PdfPCell(new Phrase("Purchase Price :", smallBold));
					v_Purchase_Price_cellOne.setBorder(Rectangle.NO_BORDER);
					v_Purchase_Price.addCell(v_Purchase_Price_cellOne);//Small Font
					PdfPCell v_Purchase_Price_cellTwo = new PdfPCell(new Phrase("$"+cate_check.getString(6), normal));
					v_Purchase_Price_cellTwo.setBorder(Rectangle.NO_BORDER);
					v_Purchase_Price.addCell(v_Purchase_Price_cellTwo);
					document.add(v_Purchase_Price);
					}
					
					
					//Purchase Place
					if(!(cate_check.getString(7)== null) && !( cate_check.getString(7).equalsIgnoreCase("") )){
					PdfPTable v_Purchase_Place = new PdfPTable(2);
					PdfPCell v_Purchase_Place_cellOne = new PdfPCell(new Phrase("Purchase Place :", smallBold));
					PdfPCell v_Purchase_Place_cellTwo = new PdfPCell(new Phrase(""+cate_check.getString(7), normal));
					v_Purchase_Place_cellOne.setBorder(Rectangle.NO_BORDER);
					v_Purchase_Place_cellTwo.setBorder(Rectangle.NO_BORDER);
					v_Purchase_Place.addCell(v_Purchase_Place_cellOne);
					v_Purchase_Place.addCell(v_Purchase_Place_cellTwo);
					document.add(v_Purchase_Place);
					}
					
					//Original_MilesHours
					if(!(cate_check.getString(8)== null) && !( cate_check.getString(8).equalsIgnoreCase("") )){
					PdfPTable v_Original_MilesHours = new PdfPTable(2);
					PdfPCell v_Original_MilesHours_cellOne = new PdfPCell(new Phrase("Original Miles/Hours :", smallBold));
					PdfPCell v_Original_MilesHours_cellTwo = new PdfPCell(new Phrase(""+cate_check.getString(8), normal));
					v_Original_MilesHours_cellOne.setBorder(Rectangle.NO_BORDER);
					v_Original_MilesHours_cellTwo.setBorder(Rectangle.NO_BORDER);
					v_Original_MilesHours.addCell(v_Original_MilesHours_cellOne);
					v_Original_MilesHours.addCell(v_Original_MilesHours_cellTwo);
					document.add(v_Original_MilesHours);
					}
					
					//Other 
					if(!(cate_check.getString(10)== null) && !( cate_check.getString(10).equalsIgnoreCase("") )){
					PdfPTable v_Other = new PdfPTable(2);
					PdfPCell v_Other_cellOne = new PdfPCell(new Phrase("Other :", smallBold));
					PdfPCell v_Other_cellTwo = new PdfPCell(new Phrase(""+cate_check.getString(10), normal));
					v_Other_cellOne.setBorder(Rectangle.NO_BORDER);
					v_Other_cellTwo.setBorder(Rectangle.NO_BORDER);
					v_Other.addCell(v_Other_cellOne);
					v_Other.addCell(v_Other_cellTwo);
					document.add(v_Other);
					}
					
					
					//Notes
					if(!(cate_check.getString(11)== null) && !( cate_check.getString(11).equalsIgnoreCase("") )){
					PdfPTable v_Notes = new PdfPTable(2);
					PdfPCell v_Notes_cellOne = new PdfPCell(new Phrase("Notes :", smallBold));
					PdfPCell v_Notes_cellTwo = new PdfPCell(new Phrase(""+cate_check.getString(11), normal));
					v_Notes_cellOne.setBorder(Rectangle.NO_BORDER);
					v_Notes_cellTwo.setBorder(Rectangle.NO_BORDER);
					v_Notes.addCell(v_Notes_cellOne);
					v_Notes.addCell(v_Notes_cellTwo);
					document.add(v_Notes);
					}
					
					// Two blank lines from one reused paragraph separate each machine from the
					// next.
					Paragraph space_row = new Paragraph();
					addEmptyLine(space_row, 1);
					document.add(space_row);
					document.add(space_row);
				
					} while (cate_check.moveToNext());
				
		}
			
		}
		// Releases the cursor, then the database handler opened at the start of this method.
		cate_check.close();
		db.close();
		
	}

}
