/*
 * Writes a PDF report into a Document the caller supplies: a centred title block, then one block
 * per machine row from the database, made of an inventory part and service parts for a fixed
 * series of categories. Each value is printed as a borderless two-column table that pairs a bold
 * label with the value, and a field whose string is null or empty is left out. The machine cursor
 * is read row by row; for each machine, one service cursor per category is queried with the
 * machine's column 0 and walked to its end. Later category headings read and advance the static
 * count imported from PDFMethods. The small helpers build spacer and sample content.
 */
package com.model;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.text.Html;

import com.database.DatabaseHandler;
import com.itextpdf.text.BadElementException;
import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.List;
import com.itextpdf.text.ListItem;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.Section;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;

import java.io.InputStream;

import static com.model.PDFMethods.count;

/**
 * Builds the PDF report of one machine with all its details, and holds the line helpers that
 * the other reports use.
 */
public class OneMachineReport {

	/**
	 * The fonts are static and shared by every call. iText Font objects have setters, so changing
	 * one of them in place restyles all text that uses it, both in this report and in any later
	 * one.
	 */
	private static Font normal = new Font(Font.FontFamily.TIMES_ROMAN, 12, Font.NORMAL);
	/**
	 * Bold 16-point font, used only for the machine name line that opens each machine block.
	 */
	private static Font Heading = new Font(Font.FontFamily.TIMES_ROMAN, 16, Font.BOLD);

	/**
	 * Bold 14-point font, used for the Inventory Details and Service Details headings and for each
	 * service category heading, so those headings sit one step below the machine name.
	 */
	private static Font Heading_fouteen = new Font(Font.FontFamily.TIMES_ROMAN, 14, Font.BOLD);

	/**
	 * Bold 12-point font, used for the left-hand label cell of every two-column row, so the labels
	 * stand out against the normal-weight values beside them.
	 */
	private static Font smallBold = new Font(Font.FontFamily.TIMES_ROMAN, 12, Font.BOLD);

	/**
	 * Bold 22-point font, used only for the report title at the top of the first page.
	 */
	private static Font MainTitle = new Font(Font.FontFamily.TIMES_ROMAN, 22, Font.BOLD);
	
	/**
	 * Blue 20-point font for the web address line. The colour is the only thing marking it as a
	 * link, because the text that gets added is plain.
	 */
	private static Font blueFont = new Font(Font.FontFamily.TIMES_ROMAN, 20,
			Font.NORMAL, BaseColor.BLUE);
	
	/**
	 * Plain 20-point font for the sub-title that names the kind of report.
	 */
	private static Font subtitle = new Font(Font.FontFamily.TIMES_ROMAN, 20,
			Font.NORMAL);

	
	// iTextPdf code

	@SuppressLint("NewApi")
	public static void Report_For_One_Machine(Document document,Context c,
			InputStream defaultimage, String all_machine) throws DocumentException {

		// Writes the report for the machines that getVehicleTable returns for all_machine. The
		// Document must already be open, because iText rejects content added to an unopened
		// document, and this method neither opens nor closes it. The title, web line and sub-title
		// come first and are centred, so they always head the first page whatever the machine data
		// holds.
		Paragraph h = new Paragraph("DralaVex App Report", MainTitle);
		h.setAlignment(Element.ALIGN_CENTER);
		document.add(h);
		
		// Html.fromHtml parses the anchor markup into styled text, and joining it to an empty
		// string keeps only its characters. The PDF therefore gets the visible address as plain
		// blue text, with no clickable link annotation.
		Paragraph link = new Paragraph("" + Html.fromHtml("<a href='http://www.machinelog.example'> www.machinelog.example </a>"), blueFont);
		link.setAlignment(Element.ALIGN_CENTER);
		document.add(link);
		
		// The sub-title uses the plain 20-point font and is centred like the title.
		Paragraph hh = new Paragraph("One Machine All Detail Report - All Info", subtitle);
		hh.setAlignment(Element.ALIGN_CENTER);
		document.add(hh);
		
		 // Two single-space child paragraphs put a gap between the title block and the first
		 // machine heading.
		 Paragraph space1 = new Paragraph();
		 addEmptyLine(space1, 2);
		 document.add(space1);
		 
		 // One handler serves the machine query and every service query below. It is closed only
		 // after the last machine row has been written; if any add throws, the method leaves
		 // before reaching the close calls.
		 DatabaseHandler db=new DatabaseHandler(c);
		 // all_machine is passed to the query unchanged. Each returned row is one machine, and
		 // column 0 of that row later keys all of its service lookups.
		 Cursor cate_check =db.getVehicleTable(all_machine);
			// When there are no rows, nothing is written after the title block.
			if(cate_check.getCount()>0)
			{
				// moveToFirst puts the cursor on the first row. The do-while then writes one full
				// machine block per row and advances with moveToNext, which returns false after
				// the last row and ends the loop.
				if (cate_check.moveToFirst()) {
			do {
				
				// Column 1 holds the name printed after the prefix. Every later field of this
				// machine reads the same cursor row until moveToNext runs at the bottom of the
				// loop.
				Paragraph machinename = new Paragraph("Machine : "+cate_check.getString(1), Heading);
					machinename.setAlignment(Element.ALIGN_LEFT);

					// Added straight to the document, so the name follows the previous machine's
					// trailing gap; no page break is forced between machines.
					document.add(machinename);
					
					Paragraph space = new Paragraph();
		            // addDeshLine with a count of 1 puts a single dashed text line under the
		            // machine name.
		            addDeshLine(space, 1);
		        document.add(space);
				
					// An inner Paragraph carries the 14-point font and the outer one carries the
					// alignment, so the heading prints left-aligned in the heading font.
					Paragraph VehilceHeading = new Paragraph();
					VehilceHeading.add(new Paragraph("Inventory Details", Heading_fouteen));
				VehilceHeading.setAlignment(Element.ALIGN_LEFT);

				document.add(VehilceHeading);
				
				// Serial no
				if(cate_check.getString(3)!=null&&!cate_check.getString(3).equalsIgnoreCase(""))
				{
					// Every detail row follows this pattern: a two-column PdfPTable, a bold label
					// cell and a normal value cell, both with border 0 so no grid lines are drawn,
					// and the table added to the document as an element of its own. Column 3 holds
					// the serial number. A null or empty value leaves out the whole row, not just
					// the value, so no bare label is printed.
					PdfPTable v_Serial_Number = new PdfPTable(2);
					PdfPCell v_Serial_Number_cellOne = new PdfPCell(
							new Phrase("Serial Number :", smallBold));
					// Prefixing an empty string makes the Phrase text a String. getString already
					// returned a non-null String here, so the text is unchanged.
					PdfPCell v_Serial_Number_cellTwo = new PdfPCell(new Phrase(""+cate_check.getString(3), normal));
					
					
					v_Serial_Number_cellOne.setBorder(0);
					v_Serial_Number_cellTwo.setBorder(0);
					v_Serial_Number.addCell(v_Serial_Number_cellOne);
					v_Serial_Number.addCell(v_Serial_Number_cellTwo);

					// Because each field is a separate small table added at once, a page break can
					// fall between any two field rows of the same machine.
					document.add(v_Serial_Number);
				}
				
				// Model year, from column 9, has one extra rule: the literal string 0 also counts
				// as missing. A stored 0 prints nothing, while a stored 1999 prints as a Model
				// Year row.
				if(cate_check.getString(9)!=null&&!cate_check.getString(9).equalsIgnoreCase("")&&!cate_check.getString(9).equalsIgnoreCase("0"))
				{
					
					PdfPTable v_Model_Year = new PdfPTable(2);
					PdfPCell v_Model_Year_cellOne = new PdfPCell(
							new Phrase("Model Year :", smallBold));
					PdfPCell v_Model_Year_cellTwo = new PdfPCell(new Phrase("" +cate_check.getString(9), normal));
					v_Model_Year_cellOne.setBorder(0);
					v_Model_Year_cellTwo.setBorder(0);

					v_Model_Year.addCell(v_Model_Year_cellOne);
					v_Model_Year.addCell(v_Model_Year_cellTwo);

					document.add(v_Model_Year);
				}
				// l_s_d
				if(cate_check.getString(12)!=null&&!cate_check.getString(12).equalsIgnoreCase(""))
				{
					// Column 12 feeds the Last Service row. Rows are written in a fixed label
					// order that differs from column order: serial 3, model year 9, last service
					// 12, purchased date 5, price 6, place 7, miles or hours 8, other 10, notes
					// 11.
					PdfPTable v_Last_Service = new PdfPTable(2);
					PdfPCell v_Last_Service_cellOne = new PdfPCell(
							new Phrase("Last Service :", smallBold));
					PdfPCell v_Last_Service_cellTwo = new PdfPCell(
							new Phrase("" + cate_check.getString(12), normal));

					
					v_Last_Service_cellOne.setBorder(0);
					v_Last_Service_cellTwo.setBorder(0);

					
					v_Last_Service.addCell(v_Last_Service_cellOne);
					v_Last_Service.addCell(v_Last_Service_cellTwo);

					document.add(v_Last_Service);
				}
				// p_d
				if(cate_check.getString(5)!=null&&!cate_check.getString(5).equalsIgnoreCase(""))
				{
					// The purchased date comes from column 5 and is shown exactly as stored; no
					// date parsing or formatting happens here.
					PdfPTable v_Purchased_Date = new PdfPTable(2);
					PdfPCell v_Purchased_Date_cellOne = new PdfPCell(
							new Phrase("Purchased Date :", smallBold));
					PdfPCell v_Purchased_Date_cellTwo = new PdfPCell(
							new Phrase("" + cate_check.getString(5), normal));
				
					v_Purchased_Date_cellOne.setBorder(0);
					v_Purchased_Date_cellTwo.setBorder(0);
					
					v_Purchased_Date.addCell(v_Purchased_Date_cellOne);
					v_Purchased_Date.addCell(v_Purchased_Date_cellTwo);

					document.add(v_Purchased_Date);
				}
				// p_p
				if(cate_check.getString(6)!=null&&!cate_check.getString(6).equalsIgnoreCase(""))
				{
					// Purchase price from column 6, printed only when the stored string is
					// non-empty.
					PdfPTable v_Purchase_Price = new PdfPTable(2);
					PdfPCell v_Purchase_Price_cellOne = new PdfPCell(
							new Phrase("Purchase Price :", smallBold));
					v_Purchase_Price_cellOne.setBorder(0);
					// Cells fill a PdfPTable row from left to right, so adding the label before
					// the value keeps the label in the first column, even though the value cell is
					// built afterwards here.
					v_Purchase_Price.addCell(v_Purchase_Price_cellOne);
					// A dollar sign is put in front of the stored text, so a stored 1500 prints as
					// $1500. No number formatting or rounding is applied.
					PdfPCell v_Purchase_Price_cellTwo = new PdfPCell(new Phrase("$"+cate_check.getString(6), normal));
					v_Purchase_Price_cellTwo.setBorder(0);
				
					v_Purchase_Price.addCell(v_Purchase_Price_cellTwo);

					document.add(v_Purchase_Price);
				}
				
				// p_p
				if(cate_check.getString(7)!=null&&!cate_check.getString(7).equalsIgnoreCase(""))
				{
					// The purchase place comes from column 7 and is printed as plain text.
					PdfPTable v_Purchase_Place = new PdfPTable(2);
					PdfPCell v_Purchase_Place_cellOne = new PdfPCell(
							new Phrase("Purchase Place :", smallBold));
					PdfPCell v_Purchase_Place_cellTwo = new PdfPCell(new Phrase(""+cate_check.getString(7), normal));
					
				
					v_Purchase_Place_cellOne.setBorder(0);
					v_Purchase_Place_cellTwo.setBorder(0);
					v_Purchase_Place.addCell(v_Purchase_Place_cellOne);
					v_Purchase_Place.addCell(v_Purchase_Place_cellTwo);

					document.add(v_Purchase_Place);
				}

				// o_m_h
				if(cate_check.getString(8)!=null&&!cate_check.getString(8).equalsIgnoreCase(""))
				{
					
					// Column 8 holds the original miles or hours. Unlike model year, a stored 0
					// still prints here, because only null and empty values are skipped.
					PdfPTable v_Original_MilesHours = new PdfPTable(2);
					PdfPCell v_Original_MilesHours_cellOne = new PdfPCell(
							new Phrase("Original Miles/Hours :", smallBold));
					PdfPCell v_Original_MilesHours_cellTwo = new PdfPCell(
							new Phrase("" +cate_check.getString(8), normal));
			
					v_Original_MilesHours_cellOne.setBorder(0);
					v_Original_MilesHours_cellTwo.setBorder(0);
					
					v_Original_MilesHours.addCell(v_Original_MilesHours_cellOne);
					v_Original_MilesHours.addCell(v_Original_MilesHours_cellTwo);

					document.add(v_Original_MilesHours);
				}
				// other
				if(cate_check.getString(10)!=null&&!cate_check.getString(10).equalsIgnoreCase(""))
				{
					
					// The free-text Other field from column 10 gets the same null-or-empty check
					// as the fields above.
					PdfPTable v_Other = new PdfPTable(2);
					PdfPCell v_Other_cellOne = new PdfPCell(
							new Phrase("Other :", smallBold));
					PdfPCell v_Other_cellTwo = new PdfPCell(new Phrase("" +cate_check.getString(10), normal));
					v_Other_cellOne.setBorder(0);
					v_Other_cellTwo.setBorder(0);
					
					v_Other.addCell(v_Other_cellOne);
					v_Other.addCell(v_Other_cellTwo);

					document.add(v_Other);
				}
				// Notes come from column 11, which is the last inventory field written before the
				// service part.
				if(cate_check.getString(11)!=null&&!cate_check.getString(11).equalsIgnoreCase(""))
				{
					
					PdfPTable v_Notes = new PdfPTable(2);
					PdfPCell v_Notes_cellOne = new PdfPCell(
							new Phrase("Notes :", smallBold));
					PdfPCell v_Notes_cellTwo = new PdfPCell(
							new Phrase("" + cate_check.getString(11), normal));
				v_Notes_cellOne.setBorder(0);
					v_Notes_cellTwo.setBorder(0);
					
					v_Notes.addCell(v_Notes_cellOne);
					v_Notes.addCell(v_Notes_cellTwo);

					document.add(v_Notes);

				}
				
				 // A second dashed line closes the inventory block before the service part begins.
				 Paragraph space_service = new Paragraph();
				 addDeshLine(space_service, 1);
				 document.add(space_service);
				
				
				 // 2nd part
				 
						Paragraph serviceHeding = new Paragraph();
						// The Service Details heading is written for every machine. If none of the
						// category queries below returns a row, it stands alone above the gap that
						// ends the machine.
						serviceHeding.add(new Paragraph("Service Details", Heading_fouteen));
						serviceHeding.setAlignment(Element.ALIGN_LEFT);
			
						document.add(serviceHeding);
				 
				 
					 // Each category is fetched by its own getServiceValue2 call, keyed by the
					 // machine's column 0 and a fixed category string passed as given. When a
					 // query returns no rows, that category's heading and rows are left out.
					 Cursor cate_check12 =db.getServiceValue2(cate_check.getString(0), "Air Filter");
					 // Prints the category's row count to standard output; this has no effect on
					 // the PDF.
					 System.out.println("+++cate_check1++" + cate_check12.getCount());
					 
					 // Only a category with at least one row gets a heading, so categories with no
					 // data leave no mark in the report.
					 if(cate_check12.getCount()>0)
							{
					
								Paragraph ServiceHeading13 = new Paragraph();
								// Air Filter and the two categories after it print their heading
								// text without reading or advancing count.
								ServiceHeading13.add(new Paragraph("Air Filter",
										Heading_fouteen));
								ServiceHeading13.setAlignment(Element.ALIGN_LEFT);
					
								// The heading is added before the row loop, so it appears once per
								// category, above all of that category's rows.
								document.add(ServiceHeading13);
								

								// The service cursor is walked on its own. The machine cursor
								// stays on its current row through this whole nested loop, so
								// column 0 keeps naming the same machine for every category.
								if (cate_check12.moveToFirst()) {
								
							do {
								// In this Air Filter section the service date is read from column
								// 3, while every category below reads its service date from column
								// 5.
								if(cate_check12.getString(3)!=null&&!cate_check12.getString(3).equalsIgnoreCase(""))
								{
									
									// Service Date
									PdfPTable v_Other = new PdfPTable(2);
									PdfPCell v_Other_cellOne = new PdfPCell(
											new Phrase("Service Date :", smallBold));
									// The service date value is printed as stored, like the
									// inventory dates.
									PdfPCell v_Other_cellTwo = new PdfPCell(new Phrase("" +cate_check12.getString(3), normal));
									v_Other_cellOne.setBorder(0);
									v_Other_cellTwo.setBorder(0);
									
									v_Other.addCell(v_Other_cellOne);
									v_Other.addCell(v_Other_cellTwo);

									document.add(v_Other);
								}
								
								// Column 4 holds the odometer reading. In this section any
								// non-empty value prints, including 0.
								if(cate_check12.getString(4)!=null&&!cate_check12.getString(4).equalsIgnoreCase(""))
								{
									// Odometer Reading 
									
									PdfPTable v_Other = new PdfPTable(2);
									PdfPCell v_Other_cellOne = new PdfPCell(
											new Phrase("Last Odometer Reading :", smallBold));
									// This section labels the value Last Odometer Reading; the
									// later sections label the same column 4 value Odometer
									// Reading.
									PdfPCell v_Other_cellTwo = new PdfPCell(
											new Phrase("" + cate_check12.getString(4), normal));
									v_Other_cellOne.setBorder(0);
									v_Other_cellTwo.setBorder(0);

									
									v_Other.addCell(v_Other_cellOne);
									v_Other.addCell(v_Other_cellTwo);

									document.add(v_Other);

								}
								
								// Column 7 holds the primary part number and column 8 the
								// secondary one. Each prints only when present, so a row may show
								// one, both or neither.
								if(cate_check12.getString(7)!=null&&!cate_check12.getString(7).equalsIgnoreCase(""))
								{
									// Part Number
									
									PdfPTable v_Other = new PdfPTable(2);
									PdfPCell v_Other_cellOne = new PdfPCell(
											new Phrase("Primary Part Number :", smallBold));
									PdfPCell v_Other_cellTwo = new PdfPCell(
											new Phrase("" + cate_check12.getString(7), normal));
									v_Other_cellOne.setBorder(0);
									v_Other.addCell(v_Other_cellOne);
									v_Other_cellTwo.setBorder(0);
									
									v_Other.addCell(v_Other_cellTwo);
									
									document.add(v_Other);
								}
								
								if(cate_check12.getString(8)!=null&&!cate_check12.getString(8).equalsIgnoreCase(""))
								{
									// Part Number
									
									PdfPTable v_Other = new PdfPTable(2);
									PdfPCell v_Other_cellOne = new PdfPCell(
											new Phrase("Secondary Part Number :", smallBold));
									PdfPCell v_Other_cellTwo = new PdfPCell(
											new Phrase("" + cate_check12.getString(8), normal));
									v_Other_cellOne.setBorder(0);
									v_Other.addCell(v_Other_cellOne);
									v_Other_cellTwo.setBorder(0);
									
									v_Other.addCell(v_Other_cellTwo);
									
									document.add(v_Other);
								}
								
								 // This blank line is added for every service row, whatever fields
								 // printed, and it separates the part numbers from the notes and
								 // brand that follow.
								 Paragraph space_service1 = new Paragraph();
								 addEmptyLine(space_service1, 1);
								 document.add(space_service1);
								
								// Notes (column 10) are written before Brand (column 9), so within
								// a service row the printed order does not follow the column
								// order.
								if(cate_check12.getString(10)!=null&&!cate_check12.getString(10).equalsIgnoreCase(""))
								{
								PdfPTable v_Other = new PdfPTable(2);
								PdfPCell v_Other_cellOne = new PdfPCell(
										new Phrase("Notes :", smallBold));
								PdfPCell v_Other_cellTwo = new PdfPCell(
										new Phrase("" + cate_check12.getString(10), normal));
								v_Other_cellOne.setBorder(0);
								v_Other_cellTwo.setBorder(0);
								
								v_Other.addCell(v_Other_cellOne);
								v_Other.addCell(v_Other_cellTwo);

								document.add(v_Other);
								}
								
								// Brand from column 9 is the last field of each service row,
								// printed just before the separator.
								if(cate_check12.getString(9)!=null&&!cate_check12.getString(9).equalsIgnoreCase(""))
								{
								// brand
								PdfPTable v_Other = new PdfPTable(2);
								PdfPCell v_Other_cellOne = new PdfPCell(
										new Phrase("Brand :", smallBold));
								PdfPCell v_Other_cellTwo = new PdfPCell(
										new Phrase("" + cate_check12.getString(9), normal));
								v_Other_cellOne.setBorder(0);
								v_Other_cellTwo.setBorder(0);
								
								v_Other.addCell(v_Other_cellOne);
								v_Other.addCell(v_Other_cellTwo);

								document.add(v_Other);
								}
								
								// The separator rule between service rows: if the category has
								// more than one row and the cursor is not on its last row, a
								// borderless one-column table holding a dashed string is added;
								// otherwise a blank line is added. With three rows, rows one and
								// two are followed by dashes and row three by a blank line. A
								// single row gets only the blank line.
								if(cate_check12.getCount()>1 && !cate_check12.isLast())
								{
			
									// By using table
									 PdfPTable line = new PdfPTable(1);
									 // Cells added with addCell(String) copy the table's default
									 // cell, so clearing its border here keeps the dashed line
									 // from being drawn inside a box.
									 line.getDefaultCell().setBorder(Rectangle.NO_BORDER);
									line.addCell("----------------------------------------------------------------------");
									 document.add(line);
								}
								else
								{
									// The blank line after the last or only row keeps the next
									// category heading off the last field row.
									Paragraph space_service2 = new Paragraph();
									 addEmptyLine(space_service2, 1);
									 document.add(space_service2);
								}
								
								
							} while (cate_check12.moveToNext());
								}
							}
					 
					 
						 // Same structure as the Air Filter section, for the Engine Oil/Filter
						 // category. The heading text printed below differs from the string passed
						 // to the query.
						 Cursor cate_check1 =db.getServiceValue2(cate_check.getString(0), "Engine Oil/Filter");
						 System.out.println("+++cate_check1++" + cate_check1.getCount());
						 if(cate_check1.getCount()>0)
								{
							 
							 Paragraph ServiceHeading13 = new Paragraph();
							 // The printed heading is Engine Filter, although the rows come from
							 // the Engine Oil/Filter query.
							 ServiceHeading13.add(new Paragraph("Engine Filter",
									 Heading_fouteen));
									 ServiceHeading13.setAlignment(Element.ALIGN_LEFT);
					
								document.add(ServiceHeading13);
								
								

								// getCount was checked above, so moveToFirst succeeds here; the
								// check still keeps the loop from reading an empty cursor.
								if (cate_check1.moveToFirst()) {
								
							 do {
								 // From this section on, the service date is read from column 5.
								 if(cate_check1.getString(5)!=null&&!cate_check1.getString(5).equalsIgnoreCase(""))
									{
										
										// Service date
										PdfPTable v_Other = new PdfPTable(2);
										PdfPCell v_Other_cellOne = new PdfPCell(
												new Phrase("Service Date :", smallBold));
										PdfPCell v_Other_cellTwo = new PdfPCell(
												new Phrase("" + cate_check1.getString(5), normal));
										v_Other_cellOne.setBorder(0);
									v_Other_cellTwo.setBorder(0);
										v_Other.addCell(v_Other_cellOne);
										v_Other.addCell(v_Other_cellTwo);

										document.add(v_Other);
									}
							 
									// Only this Engine Oil/Filter section also skips an odometer
									// value of 0. A stored 0 hides the row here but prints in
									// every other category.
									if(cate_check1.getString(4)!=null&&!cate_check1.getString(4).equalsIgnoreCase("")&&!cate_check1.getString(4).equalsIgnoreCase("0"))
									{
										// Odometer
										PdfPTable v_Other = new PdfPTable(2);
										PdfPCell v_Other_cellOne = new PdfPCell(
												new Phrase("Odometer Reading :", smallBold));
										PdfPCell v_Other_cellTwo = new PdfPCell(
												new Phrase("" + cate_check1.getString(4), normal));
										v_Other_cellOne.setBorder(0);
									v_Other_cellTwo.setBorder(0);
										
										v_Other.addCell(v_Other_cellOne);
										v_Other.addCell(v_Other_cellTwo);

										document.add(v_Other);
							 
									}
									// As in Air Filter, the primary and secondary part numbers
									// come from columns 7 and 8 and print only when non-empty.
									if(cate_check1.getString(7)!=null&&!cate_check1.getString(7).equalsIgnoreCase(""))
									{
										// pri Part Number
										
										PdfPTable v_Other = new PdfPTable(2);
										PdfPCell v_Other_cellOne = new PdfPCell(
												new Phrase("Primary Part Number :", smallBold));
										PdfPCell v_Other_cellTwo = new PdfPCell(
												new Phrase("" + cate_check1.getString(7), normal));
										v_Other_cellOne.setBorder(0);
										v_Other.addCell(v_Other_cellOne);
										v_Other_cellTwo.setBorder(0);
										
										v_Other.addCell(v_Other_cellTwo);
										
										document.add(v_Other);
										
									}
									if(cate_check1.getString(8)!=null&&!cate_check1.getString(8).equalsIgnoreCase(""))
									{
										// sec part no
										
										PdfPTable v_Other = new PdfPTable(2);
										PdfPCell v_Other_cellOne = new PdfPCell(
												new Phrase("Secondary Part Number :", smallBold));
										PdfPCell v_Other_cellTwo = new PdfPCell(
												new Phrase("" + cate_check1.getString(8), normal));
										v_Other_cellOne.setBorder(0);
										v_Other.addCell(v_Other_cellOne);
										v_Other_cellTwo.setBorder(0);
										
										v_Other.addCell(v_Other_cellTwo);
										
										document.add(v_Other);
										
									}
									
									 Paragraph space_service1 = new Paragraph();
									 addEmptyLine(space_service1, 1);
									 document.add(space_service1);
									 // As before, the unconditional blank line comes first, then
									 // notes from column 10 and then brand from column 9.
									 if(cate_check1.getString(10)!=null&&!cate_check1.getString(10).equalsIgnoreCase(""))
									{
										// notes
										PdfPTable v_Other = new PdfPTable(2);
										PdfPCell v_Other_cellOne = new PdfPCell(
												new Phrase("Notes :", smallBold));
										PdfPCell v_Other_cellTwo = new PdfPCell(
												new Phrase("" + cate_check1.getString(10), normal));
										v_Other_cellOne.setBorder(0);
									v_Other_cellTwo.setBorder(0);

										v_Other.addCell(v_Other_cellOne);
										v_Other.addCell(v_Other_cellTwo);

										document.add(v_Other);
									}
									 if(cate_check1.getString(9)!=null&&!cate_check1.getString(9).equalsIgnoreCase(""))
										{
									PdfPTable v_Other = new PdfPTable(2);
									PdfPCell v_Other_cellOne = new PdfPCell(
											new Phrase("Brand :", smallBold));
									PdfPCell v_Other_cellTwo = new PdfPCell(
											new Phrase("" + cate_check1.getString(9), normal));
									v_Other_cellOne.setBorder(0);
									v_Other_cellTwo.setBorder(0);
									v_Other.addCell(v_Other_cellOne);
									v_Other.addCell(v_Other_cellTwo);

									document.add(v_Other);
										}
									 // Same separator rule as Air Filter: dashes between rows and
									 // a blank line after the last or only row.
									 if(cate_check1.getCount()>1 && !cate_check1.isLast())
										{
											// By using table
											 PdfPTable line = new PdfPTable(1);
											 line.getDefaultCell().setBorder(Rectangle.NO_BORDER);
											line.addCell("----------------------------------------------------------------------");
											 document.add(line);
										}
										else
										{
											Paragraph space_service2 = new Paragraph();
											 addEmptyLine(space_service2, 1);
											 document.add(space_service2);
										}
							 
							 
							 } while (cate_check1.moveToNext());
								}
								}
						 
						 // Transmission Oil/Filter rows use the same layout as Engine Oil/Filter,
						 // but a stored 0 odometer still prints.
						 Cursor cate_check11 =db.getServiceValue2(cate_check.getString(0), "Transmission Oil/Filter");
						 System.out.println("+++cate_check1++" + cate_check11.getCount());
						 
						 if(cate_check11.getCount()>0)
								{
							 Paragraph ServiceHeading13 = new Paragraph();
							 // Here the heading text matches the query string exactly.
							 ServiceHeading13.add(new Paragraph("Transmission Oil/Filter",
									 Heading_fouteen));
									 ServiceHeading13.setAlignment(Element.ALIGN_LEFT);
					
								document.add(ServiceHeading13);
								 

								if (cate_check11.moveToFirst()) {
								
							 do {
								
								 // The service date is read from column 5, as in every category
								 // after Air Filter.
								 if(cate_check11.getString(5)!=null&&!cate_check11.getString(5).equalsIgnoreCase(""))
									{
										
										// Service date
										PdfPTable v_Other = new PdfPTable(2);
										PdfPCell v_Other_cellOne = new PdfPCell(
												new Phrase("Service Date :", smallBold));
										PdfPCell v_Other_cellTwo = new PdfPCell(
												new Phrase("" + cate_check11.getString(5), normal));
										v_Other_cellOne.setBorder(0);
									v_Other_cellTwo.setBorder(0);
										v_Other.addCell(v_Other_cellOne);
										v_Other.addCell(v_Other_cellTwo);

										document.add(v_Other);
									}
							 
									if(cate_check11.getString(4)!=null&&!cate_check11.getString(4).equalsIgnoreCase(""))
									{
										// Odometer
										PdfPTable v_Other = new PdfPTable(2);
										PdfPCell v_Other_cellOne = new PdfPCell(
												new Phrase("Odometer Reading :", smallBold));
										PdfPCell v_Other_cellTwo = new PdfPCell(
												new Phrase("" + cate_check11.getString(4), normal));
										v_Other_cellOne.setBorder(0);
									v_Other_cellTwo.setBorder(0);
										v_Other.addCell(v_Other_cellOne);
										v_Other.addCell(v_Other_cellTwo);

										document.add(v_Other);
							 
									}
									
									if(cate_check11.getString(7)!=null&&!cate_check11.getString(7).equalsIgnoreCase(""))
									{
										// pri Part Number
										
										PdfPTable v_Other = new PdfPTable(2);
										PdfPCell v_Other_cellOne = new PdfPCell(
												new Phrase("Primary Part Number :", smallBold));
										PdfPCell v_Other_cellTwo = new PdfPCell(
												new Phrase("" + cate_check11.getString(7), normal));
										v_Other_cellOne.setBorder(0);
										v_Other.addCell(v_Other_cellOne);
										v_Other_cellTwo.setBorder(0);
										
										v_Other.addCell(v_Other_cellTwo);
										
										document.add(v_Other);
										
									}
									if(cate_check11.getString(8)!=null&&!cate_check11.getString(8).equalsIgnoreCase(""))
									{
										// sec part no
										
										PdfPTable v_Other = new PdfPTable(2);
										PdfPCell v_Other_cellOne = new PdfPCell(
												new Phrase("Secondary Part Number :", smallBold));
										PdfPCell v_Other_cellTwo = new PdfPCell(
												new Phrase("" + cate_check11.getString(8), normal));
										v_Other_cellOne.setBorder(0);
										v_Other.addCell(v_Other_cellOne);
										v_Other_cellTwo.setBorder(0);
										
										v_Other.addCell(v_Other_cellTwo);

									
										document.add(v_Other);
										
									}
									
									
									 // Like every category, this adds a blank line between the
									 // part numbers and the notes and brand rows.
									 Paragraph space_service1 = new Paragraph();
									 addEmptyLine(space_service1, 1);
									 document.add(space_service1);
									 
									 if(cate_check11.getString(10)!=null&&!cate_check11.getString(10).equalsIgnoreCase(""))
									{
										// notes
										PdfPTable v_Other = new PdfPTable(2);
										PdfPCell v_Other_cellOne = new PdfPCell(
												new Phrase("Notes :", smallBold));
										PdfPCell v_Other_cellTwo = new PdfPCell(
												new Phrase("" + cate_check11.getString(10), normal));
										v_Other_cellOne.setBorder(0);
									v_Other_cellTwo.setBorder(0);
										v_Other.addCell(v_Other_cellOne);
										v_Other.addCell(v_Other_cellTwo);

										document.add(v_Other);
									}
									 if(cate_check11.getString(9)!=null&&!cate_check11.getString(9).equalsIgnoreCase(""))
										{
									PdfPTable v_Other = new PdfPTable(2);
									PdfPCell v_Other_cellOne = new PdfPCell(
											new Phrase("Brand :", smallBold));
									PdfPCell v_Other_cellTwo = new PdfPCell(
											new Phrase("" + cate_check11.getString(9), normal));
									v_Other_cellOne.setBorder(0);
									v_Other_cellTwo.setBorder(0);
									v_Other.addCell(v_Other_cellOne);
									v_Other.addCell(v_Other_cellTwo);

									document.add(v_Other);
										}
									 // A dashed table goes between rows and a blank line after the
									 // last or only one, so readers can tell the service entries
									 // apart.
									 if(cate_check11.getCount()>1 && !cate_check11.isLast())
										{
											// By using table
											 PdfPTable line = new PdfPTable(1);
											 line.getDefaultCell().setBorder(Rectangle.NO_BORDER);
											line.addCell("----------------------------------------------------------------------");
											 document.add(line);
										}
										else
										{
											Paragraph space_service2 = new Paragraph();
											 addEmptyLine(space_service2, 1);
											 document.add(space_service2);
										}
							 
							 } while (cate_check11.moveToNext());
								}
								}
						 
						 
						 // The Coolant section has the same field layout as Transmission
						 // Oil/Filter.
						 Cursor cate_check13 =db.getServiceValue2(cate_check.getString(0), "Coolant");
						 System.out.println("+++cate_check1++" + cate_check13.getCount());
						 
						 // Every category block has the same guard: a heading and rows only when
						 // the query returns at least one row.
						 if(cate_check13.getCount()>0)
								{
							Paragraph ServiceHeading13 = new Paragraph();
							 ServiceHeading13.add(new Paragraph("Coolant",
									 Heading_fouteen));
									 ServiceHeading13.setAlignment(Element.ALIGN_LEFT);
					
								document.add(ServiceHeading13);
								// From Coolant on, each category that has rows adds one to the
								// shared count after writing its heading. A heading that prints
								// count therefore shows the value from before its own increment.
								count++;

								// The row loop starts only after the heading and the count step,
								// so count moves once per category, not once per row.
								if (cate_check13.moveToFirst()) {
								
							 do {
								 if(cate_check13.getString(5)!=null&&!cate_check13.getString(5).equalsIgnoreCase(""))
									{
										
										// Service date
										PdfPTable v_Other = new PdfPTable(2);
										PdfPCell v_Other_cellOne = new PdfPCell(
												new Phrase("Service Date :", smallBold));
										PdfPCell v_Other_cellTwo = new PdfPCell(
												new Phrase("" + cate_check13.getString(5), normal));
										v_Other_cellOne.setBorder(0);
									v_Other_cellTwo.setBorder(0);
										v_Other.addCell(v_Other_cellOne);
										v_Other.addCell(v_Other_cellTwo);

										document.add(v_Other);
									}
							 
									if(cate_check13.getString(4)!=null&&!cate_check13.getString(4).equalsIgnoreCase(""))
									{
										// Odometer
										PdfPTable v_Other = new PdfPTable(2);
										PdfPCell v_Other_cellOne = new PdfPCell(
												new Phrase("Odometer Reading :", smallBold));
										PdfPCell v_Other_cellTwo = new PdfPCell(
												new Phrase("" + cate_check13.getString(4), normal));
										v_Other_cellOne.setBorder(0);
									v_Other_cellTwo.setBorder(0);
										v_Other.addCell(v_Other_cellOne);
										v_Other.addCell(v_Other_cellTwo);

										document.add(v_Other);
							 
									}
									if(cate_check13.getString(7)!=null&&!cate_check13.getString(7).equalsIgnoreCase(""))
									{
										// pri Part Number
										
										PdfPTable v_Other = new PdfPTable(2);
										PdfPCell v_Other_cellOne = new PdfPCell(
												new Phrase("Primary Part Number :", smallBold));
										PdfPCell v_Other_cellTwo = new PdfPCell(
												new Phrase("" + cate_check13.getString(7), normal));
										v_Other_cellOne.setBorder(0);
										v_Other.addCell(v_Other_cellOne);
										v_Other_cellTwo.setBorder(0);
										
										v_Other.addCell(v_Other_cellTwo);
										
										document.add(v_Other);
										
									}
									if(cate_check13.getString(8)!=null&&!cate_check13.getString(8).equalsIgnoreCase(""))
									{
										// sec part no
										
										PdfPTable v_Other = new PdfPTable(2);
										PdfPCell v_Other_cellOne = new PdfPCell(
												new Phrase("Secondary Part Number :", smallBold));
										PdfPCell v_Other_cellTwo = new PdfPCell(
												new Phrase("" + cate_check13.getString(8), normal));
										v_Other_cellOne.setBorder(0);
										v_Other.addCell(v_Other_cellOne);
										v_Other_cellTwo.setBorder(0);
										
										v_Other.addCell(v_Other_cellTwo);
										
										document.add(v_Other);
										
									}
									
									 Paragraph space_service1 = new Paragraph();
									 addEmptyLine(space_service1, 1);
									 document.add(space_service1);
									 
									 if(cate_check13.getString(10)!=null&&!cate_check13.getString(10).equalsIgnoreCase(""))
									{
										// notes
										PdfPTable v_Other = new PdfPTable(2);
										PdfPCell v_Other_cellOne = new PdfPCell(
												new Phrase("Notes :", smallBold));
										PdfPCell v_Other_cellTwo = new PdfPCell(
												new Phrase("" + cate_check13.getString(10), normal));
										v_Other_cellOne.setBorder(0);
									v_Other_cellTwo.setBorder(0);
										v_Other.addCell(v_Other_cellOne);
										v_Other.addCell(v_Other_cellTwo);

										document.add(v_Other);
									}
									 if(cate_check13.getString(9)!=null&&!cate_check13.getString(9).equalsIgnoreCase(""))
										{
									PdfPTable v_Other = new PdfPTable(2);
									PdfPCell v_Other_cellOne = new PdfPCell(
											new Phrase("Brand :", smallBold));
									PdfPCell v_Other_cellTwo = new PdfPCell(
											new Phrase("" + cate_check13.getString(9), normal));
									v_Other_cellOne.setBorder(0);
									v_Other_cellTwo.setBorder(0);
									v_Other.addCell(v_Other_cellOne);
									v_Other.addCell(v_Other_cellTwo);

									document.add(v_Other);
										}
									 
									 // Same separator rule: the dashed line goes only between
									 // rows, never after the last row.
									 if(cate_check13.getCount()>1 && !cate_check13.isLast())
										{
											// By using table
											 PdfPTable line = new PdfPTable(1);
											 line.getDefaultCell().setBorder(Rectangle.NO_BORDER);
											line.addCell("----------------------------------------------------------------------");
											 document.add(line);
										}
										else
										{
											Paragraph space_service2 = new Paragraph();
											 addEmptyLine(space_service2, 1);
											 document.add(space_service2);
										}
							 
							 } while (cate_check13.moveToNext());
								}
								}
						 
						 // Wiper Blades rows, laid out field by field like Coolant.
						 Cursor cate_check14 =db.getServiceValue2(cate_check.getString(0), "Wiper Blades");
						 System.out.println("+++cate_check1++" + cate_check14.getCount());
						 
						 if(cate_check14.getCount()>0)
								{
							Paragraph ServiceHeading13 = new Paragraph();
							 ServiceHeading13.add(new Paragraph("Wiper Blades",
									 Heading_fouteen));
									 ServiceHeading13.setAlignment(Element.ALIGN_LEFT);
					
								document.add(ServiceHeading13);
								
								// count advances here too, even though this heading does not show
								// it, so later numbered headings include this category.
								count++;

								// Each row prints date, odometer, part numbers, a blank line,
								// notes, brand and then a separator, in that order.
								if (cate_check14.moveToFirst()) {
								
							 do {
								 if(cate_check14.getString(5)!=null&&!cate_check14.getString(5).equalsIgnoreCase(""))
									{
										
										// Service date
										PdfPTable v_Other = new PdfPTable(2);
										PdfPCell v_Other_cellOne = new PdfPCell(
												new Phrase("Service Date :", smallBold));
										PdfPCell v_Other_cellTwo = new PdfPCell(
												new Phrase("" + cate_check14.getString(5), normal));
										v_Other_cellOne.setBorder(0);
									v_Other_cellTwo.setBorder(0);
										v_Other.addCell(v_Other_cellOne);
										v_Other.addCell(v_Other_cellTwo);

										document.add(v_Other);
									}
							 
									if(cate_check14.getString(4)!=null&&!cate_check14.getString(4).equalsIgnoreCase(""))
									{
										// Odometer
										PdfPTable v_Other = new PdfPTable(2);
										PdfPCell v_Other_cellOne = new PdfPCell(
												new Phrase("Odometer Reading :", smallBold));
										PdfPCell v_Other_cellTwo = new PdfPCell(
												new Phrase("" + cate_check14.getString(4), normal));
										v_Other_cellOne.setBorder(0);
									v_Other_cellTwo.setBorder(0);
										v_Other.addCell(v_Other_cellOne);
										v_Other.addCell(v_Other_cellTwo);

										document.add(v_Other);
							 
									}
									if(cate_check14.getString(7)!=null&&!cate_check14.getString(7).equalsIgnoreCase(""))
									{
										// pri Part Number
										
										PdfPTable v_Other = new PdfPTable(2);
										PdfPCell v_Other_cellOne = new PdfPCell(
												new Phrase("Primary Part Number :", smallBold));
										PdfPCell v_Other_cellTwo = new PdfPCell(
												new Phrase("" + cate_check14.getString(7), normal));
										v_Other_cellOne.setBorder(0);
										v_Other.addCell(v_Other_cellOne);
										v_Other_cellTwo.setBorder(0);
										
										v_Other.addCell(v_Other_cellTwo);
										
										document.add(v_Other);
										
									}
									if(cate_check14.getString(8)!=null&&!cate_check14.getString(8).equalsIgnoreCase(""))
									{
										// sec part no
										
										PdfPTable v_Other = new PdfPTable(2);
										PdfPCell v_Other_cellOne = new PdfPCell(
												new Phrase("Secondary Part Number :", smallBold));
										PdfPCell v_Other_cellTwo = new PdfPCell(
												new Phrase("" + cate_check14.getString(8), normal));
										v_Other_cellOne.setBorder(0);
										v_Other.addCell(v_Other_cellOne);
										v_Other_cellTwo.setBorder(0);
										
										v_Other.addCell(v_Other_cellTwo);
										
										document.add(v_Other);
										
									}
									
									 Paragraph space_service1 = new Paragraph();
									 addEmptyLine(space_service1, 1);
									 document.add(space_service1);
									 
									 if(cate_check14.getString(10)!=null&&!cate_check14.getString(10).equalsIgnoreCase(""))
									{
										// notes
										PdfPTable v_Other = new PdfPTable(2);
										PdfPCell v_Other_cellOne = new PdfPCell(
												new Phrase("Notes :", smallBold));
										PdfPCell v_Other_cellTwo = new PdfPCell(
												new Phrase("" + cate_check14.getString(10), normal));
										v_Other_cellOne.setBorder(0);
									v_Other_cellTwo.setBorder(0);
										v_Other.addCell(v_Other_cellOne);
										v_Other.addCell(v_Other_cellTwo);

										document.add(v_Other);
									}
									 if(cate_check14.getString(9)!=null&&!cate_check14.getString(9).equalsIgnoreCase(""))
										{
									PdfPTable v_Other = new PdfPTable(2);
									PdfPCell v_Other_cellOne = new PdfPCell(
											new Phrase("Brand :", smallBold));
									PdfPCell v_Other_cellTwo = new PdfPCell(
											new Phrase("" + cate_check14.getString(9), normal));
									v_Other_cellOne.setBorder(0);
									v_Other_cellTwo.setBorder(0);
									v_Other.addCell(v_Other_cellOne);
									v_Other.addCell(v_Other_cellTwo);

									document.add(v_Other);
										}
									 
									 if(cate_check14.getCount()>1 && !cate_check14.isLast())
										{
											// By using table
											 PdfPTable line = new PdfPTable(1);
											 line.getDefaultCell().setBorder(Rectangle.NO_BORDER);
											line.addCell("----------------------------------------------------------------------");
											 document.add(line);
										}
										else
										{
											Paragraph space_service2 = new Paragraph();
											 addEmptyLine(space_service2, 1);
											 document.add(space_service2);
										}
							 
							 } while (cate_check14.moveToNext());
								}
								}
						 
						 
						 // Fuel Filter rows, with the same layout and the same count step as Wiper
						 // Blades.
						 Cursor cate_check15 =db.getServiceValue2(cate_check.getString(0), "Fuel Filter");
						 System.out.println("+++cate_check1++" + cate_check15.getCount());
						 
						 if(cate_check15.getCount()>0)
								{
							Paragraph ServiceHeading13 = new Paragraph();
							 ServiceHeading13.add(new Paragraph("Fuel Filter",
									 Heading_fouteen));
									 ServiceHeading13.setAlignment(Element.ALIGN_LEFT);
					
								document.add(ServiceHeading13);
								
								// This step happens only when Fuel Filter has rows, so an empty
								// Fuel Filter category leaves count unchanged.
								count++;

								if (cate_check15.moveToFirst()) {
								
							 do {
								 if(cate_check15.getString(5)!=null&&!cate_check15.getString(5).equalsIgnoreCase(""))
									{
										
										// Service date
										PdfPTable v_Other = new PdfPTable(2);
										PdfPCell v_Other_cellOne = new PdfPCell(
												new Phrase("Service Date :", smallBold));
										PdfPCell v_Other_cellTwo = new PdfPCell(
												new Phrase("" + cate_check15.getString(5), normal));
										v_Other_cellOne.setBorder(0);
									v_Other_cellTwo.setBorder(0);
										v_Other.addCell(v_Other_cellOne);
										v_Other.addCell(v_Other_cellTwo);

										document.add(v_Other);
									}
							 
									if(cate_check15.getString(4)!=null&&!cate_check15.getString(4).equalsIgnoreCase(""))
									{
										// Odometer
										PdfPTable v_Other = new PdfPTable(2);
										PdfPCell v_Other_cellOne = new PdfPCell(
												new Phrase("Odometer Reading :", smallBold));
										PdfPCell v_Other_cellTwo = new PdfPCell(
												new Phrase("" + cate_check15.getString(4), normal));
										v_Other_cellOne.setBorder(0);
									v_Other_cellTwo.setBorder(0);
										v_Other.addCell(v_Other_cellOne);
										v_Other.addCell(v_Other_cellTwo);

										document.add(v_Other);
							 
									}
									if(cate_check15.getString(7)!=null&&!cate_check15.getString(7).equalsIgnoreCase(""))
									{
										// pri Part Number
										
										PdfPTable v_Other = new PdfPTable(2);
										PdfPCell v_Other_cellOne = new PdfPCell(
												new Phrase("Primary Part Number :", smallBold));
										PdfPCell v_Other_cellTwo = new PdfPCell(
												new Phrase("" + cate_check15.getString(7), normal));
										v_Other_cellOne.setBorder(0);
										v_Other.addCell(v_Other_cellOne);
										v_Other_cellTwo.setBorder(0);
										
										v_Other.addCell(v_Other_cellTwo);
										
										document.add(v_Other);
										
									}
									if(cate_check15.getString(8)!=null&&!cate_check15.getString(8).equalsIgnoreCase(""))
									{
										// sec part no
										
										PdfPTable v_Other = new PdfPTable(2);
										PdfPCell v_Other_cellOne = new PdfPCell(
												new Phrase("Secondary Part Number :", smallBold));
										PdfPCell v_Other_cellTwo = new PdfPCell(
												new Phrase("" + cate_check15.getString(8), normal));
										v_Other_cellOne.setBorder(0);
										v_Other.addCell(v_Other_cellOne);
										v_Other_cellTwo.setBorder(0);
										
										v_Other.addCell(v_Other_cellTwo);
										
										document.add(v_Other);
										
									}
									
									 Paragraph space_service1 = new Paragraph();
									 addEmptyLine(space_service1, 1);
									 document.add(space_service1);
									 
									 if(cate_check15.getString(10)!=null&&!cate_check15.getString(10).equalsIgnoreCase(""))
									{
										// notes
										PdfPTable v_Other = new PdfPTable(2);
										PdfPCell v_Other_cellOne = new PdfPCell(
												new Phrase("Notes :", smallBold));
										PdfPCell v_Other_cellTwo = new PdfPCell(
												new Phrase("" + cate_check15.getString(10), normal));
										v_Other_cellOne.setBorder(0);
									v_Other_cellTwo.setBorder(0);
										v_Other.addCell(v_Other_cellOne);
										v_Other.addCell(v_Other_cellTwo);

										document.add(v_Other);
									}
									 if(cate_check15.getString(9)!=null&&!cate_check15.getString(9).equalsIgnoreCase(""))
										{
									PdfPTable v_Other = new PdfPTable(2);
									PdfPCell v_Other_cellOne = new PdfPCell(
											new Phrase("Brand :", smallBold));
									PdfPCell v_Other_cellTwo = new PdfPCell(
											new Phrase("" + cate_check15.getString(9), normal));
									v_Other_cellOne.setBorder(0);
									v_Other_cellTwo.setBorder(0);
									v_Other.addCell(v_Other_cellOne);
									v_Other.addCell(v_Other_cellTwo);

									document.add(v_Other);
										}
									 
									 if(cate_check15.getCount()>1 && !cate_check15.isLast())
										{
											// By using table
											 PdfPTable line = new PdfPTable(1);
											 line.getDefaultCell().setBorder(Rectangle.NO_BORDER);
											line.addCell("----------------------------------------------------------------------");
											 document.add(line);
										}
										else
										{
											Paragraph space_service2 = new Paragraph();
											 addEmptyLine(space_service2, 1);
											 document.add(space_service2);
										}
							 
							 } while (cate_check15.moveToNext());
								}
								}
						 
						 // DEF Filter rows, with the same field layout as Coolant.
						 Cursor cate_check16 =db.getServiceValue2(cate_check.getString(0), "DEF Filter");
						 System.out.println("+++cate_check1++" + cate_check16.getCount());
						 
						 if(cate_check16.getCount()>0)
								{
							Paragraph ServiceHeading13 = new Paragraph();
							 // This heading starts with the current count, and the increment below
							 // then raises it. Example: with count at 1 before Coolant, Coolant
							 // and Wiper Blades present and Fuel Filter empty, count reaches 3, so
							 // this heading reads 3. DEF Filter : and count becomes 4. count is
							 // static and is not reset in this method, so its start value is
							 // whatever it held when the report began.
							 ServiceHeading13.add(new Paragraph(count+". DEF Filter :",
									 Heading_fouteen));
									 ServiceHeading13.setAlignment(Element.ALIGN_LEFT);
					
								document.add(ServiceHeading13);
								count++;

								// The rows below are printed the same way as in the unnumbered
								// categories; only the heading differs.
								if (cate_check16.moveToFirst()) {
								
							 do {
								 if(cate_check16.getString(5)!=null&&!cate_check16.getString(5).equalsIgnoreCase(""))
									{
										
										// Service date
										PdfPTable v_Other = new PdfPTable(2);
										PdfPCell v_Other_cellOne = new PdfPCell(
												new Phrase("Service Date :", smallBold));
										PdfPCell v_Other_cellTwo = new PdfPCell(
												new Phrase("" + cate_check16.getString(5), normal));
										v_Other_cellOne.setBorder(0);
									v_Other_cellTwo.setBorder(0);
										v_Other.addCell(v_Other_cellOne);
										v_Other.addCell(v_Other_cellTwo);

										document.add(v_Other);
									}
							 
									if(cate_check16.getString(4)!=null&&!cate_check16.getString(4).equalsIgnoreCase(""))
									{
										// Odometer
										PdfPTable v_Other = new PdfPTable(2);
										PdfPCell v_Other_cellOne = new PdfPCell(
												new Phrase("Odometer Reading :", smallBold));
										PdfPCell v_Other_cellTwo = new PdfPCell(
												new Phrase("" + cate_check16.getString(4), normal));
										v_Other_cellOne.setBorder(0);
									v_Other_cellTwo.setBorder(0);
										v_Other.addCell(v_Other_cellOne);
										v_Other.addCell(v_Other_cellTwo);

										document.add(v_Other);
							 
									}
									if(cate_check16.getString(7)!=null&&!cate_check16.getString(7).equalsIgnoreCase(""))
									{
										// pri Part Number
										
										PdfPTable v_Other = new PdfPTable(2);
										PdfPCell v_Other_cellOne = new PdfPCell(
												new Phrase("Primary Part Number :", smallBold));
										PdfPCell v_Other_cellTwo = new PdfPCell(
												new Phrase("" + cate_check16.getString(7), normal));
										v_Other_cellOne.setBorder(0);
										v_Other.addCell(v_Other_cellOne);
										v_Other_cellTwo.setBorder(0);
										
										v_Other.addCell(v_Other_cellTwo);
										
										document.add(v_Other);
										
									}
									if(cate_check16.getString(8)!=null&&!cate_check16.getString(8).equalsIgnoreCase(""))
									{
										// sec part no
										
										PdfPTable v_Other = new PdfPTable(2);
										PdfPCell v_Other_cellOne = new PdfPCell(
												new Phrase("Secondary Part Number :", smallBold));
										PdfPCell v_Other_cellTwo = new PdfPCell(
												new Phrase("" + cate_check16.getString(8), normal));
										v_Other_cellOne.setBorder(0);
										v_Other.addCell(v_Other_cellOne);
										v_Other_cellTwo.setBorder(0);
										
										v_Other.addCell(v_Other_cellTwo);
										
										document.add(v_Other);
										
									}
									
									 Paragraph space_service1 = new Paragraph();
									 addEmptyLine(space_service1, 1);
									 document.add(space_service1);
									 
									 if(cate_check16.getString(10)!=null&&!cate_check16.getString(10).equalsIgnoreCase(""))
									{
										// notes
										PdfPTable v_Other = new PdfPTable(2);
										PdfPCell v_Other_cellOne = new PdfPCell(
												new Phrase("Notes :", smallBold));
										PdfPCell v_Other_cellTwo = new PdfPCell(
												new Phrase("" + cate_check16.getString(10), normal));
										v_Other_cellOne.setBorder(0);
									v_Other_cellTwo.setBorder(0);
										v_Other.addCell(v_Other_cellOne);
										v_Other.addCell(v_Other_cellTwo);

										document.add(v_Other);
									}
									 if(cate_check16.getString(9)!=null&&!cate_check16.getString(9).equalsIgnoreCase(""))
										{
									PdfPTable v_Other = new PdfPTable(2);
									PdfPCell v_Other_cellOne = new PdfPCell(
											new Phrase("Brand :", smallBold));
									PdfPCell v_Other_cellTwo = new PdfPCell(
											new Phrase("" + cate_check16.getString(9), normal));
									v_Other_cellOne.setBorder(0);
									v_Other_cellTwo.setBorder(0);
									v_Other.addCell(v_Other_cellOne);
									v_Other.addCell(v_Other_cellTwo);

									document.add(v_Other);
										}
									 
									 if(cate_check16.getCount()>1 && !cate_check16.isLast())
										{
											// By using table
											 PdfPTable line = new PdfPTable(1);
											 line.getDefaultCell().setBorder(Rectangle.NO_BORDER);
											line.addCell("----------------------------------------------------------------------");
											 document.add(line);
										}
										else
										{
											Paragraph space_service2 = new Paragraph();
											 addEmptyLine(space_service2, 1);
											 document.add(space_service2);
										}
							 
							 } while (cate_check16.moveToNext());
								}
								}
						 
						 // Cab Filter rows; this heading is numbered from count too.
						 Cursor cate_check17 =db.getServiceValue2(cate_check.getString(0), "Cab Filter");
						 System.out.println("+++cate_check1++" + cate_check17.getCount());
						 if(cate_check17.getCount()>0)
								{
							
							Paragraph ServiceHeading13 = new Paragraph();
							 // Continuing the example: if DEF Filter had rows, count is 4 here and
							 // the heading reads 4. Cab Filter :; if DEF Filter was empty, count
							 // is still 3.
							 ServiceHeading13.add(new Paragraph(count+". Cab Filter :",
									 Heading_fouteen));
									 ServiceHeading13.setAlignment(Element.ALIGN_LEFT);
					
								document.add(ServiceHeading13);
								count++;

								// Row layout and separators match every category from Engine
								// Oil/Filter on.
								if (cate_check17.moveToFirst()) {
								
							 do {
								
								
								 if(cate_check17.getString(5)!=null&&!cate_check17.getString(5).equalsIgnoreCase(""))
									{
										
										// Service date
										PdfPTable v_Other = new PdfPTable(2);
										PdfPCell v_Other_cellOne = new PdfPCell(
												new Phrase("Service Date :", smallBold));
										PdfPCell v_Other_cellTwo = new PdfPCell(
												new Phrase("" + cate_check17.getString(5), normal));
										v_Other_cellOne.setBorder(0);
									v_Other_cellTwo.setBorder(0);
										v_Other.addCell(v_Other_cellOne);
										v_Other.addCell(v_Other_cellTwo);

										document.add(v_Other);
									}
							 
									if(cate_check17.getString(4)!=null&&!cate_check17.getString(4).equalsIgnoreCase(""))
									{
										// Odometer
										PdfPTable v_Other = new PdfPTable(2);
										PdfPCell v_Other_cellOne = new PdfPCell(
												new Phrase("Odometer Reading :", smallBold));
										PdfPCell v_Other_cellTwo = new PdfPCell(
												new Phrase("" + cate_check17.getString(4), normal));
										v_Other_cellOne.setBorder(0);
									v_Other_cellTwo.setBorder(0);
										v_Other.addCell(v_Other_cellOne);
										v_Other.addCell(v_Other_cellTwo);

										document.add(v_Other);
							 
									}
									if(cate_check17.getString(7)!=null&&!cate_check17.getString(7).equalsIgnoreCase(""))
									{
										// pri Part Number
										
										PdfPTable v_Other = new PdfPTable(2);
										PdfPCell v_Other_cellOne = new PdfPCell(
												new Phrase("Primary Part Number :", smallBold));
										PdfPCell v_Other_cellTwo = new PdfPCell(
												new Phrase("" + cate_check17.getString(7), normal));
										v_Other_cellOne.setBorder(0);
										v_Other.addCell(v_Other_cellOne);
										v_Other_cellTwo.setBorder(0);
										
										v_Other.addCell(v_Other_cellTwo);
										
										document.add(v_Other);
										
									}
									if(cate_check17.getString(8)!=null&&!cate_check17.getString(8).equalsIgnoreCase(""))
									{
										// sec part no
										
										PdfPTable v_Other = new PdfPTable(2);
										PdfPCell v_Other_cellOne = new PdfPCell(
												new Phrase("Secondary Part Number :", smallBold));
										PdfPCell v_Other_cellTwo = new PdfPCell(
												new Phrase("" + cate_check17.getString(8), normal));
										v_Other_cellOne.setBorder(0);
										v_Other.addCell(v_Other_cellOne);
										v_Other_cellTwo.setBorder(0);
										
										v_Other.addCell(v_Other_cellTwo);
										
										document.add(v_Other);
										
									}
									
									 Paragraph space_service1 = new Paragraph();
									 addEmptyLine(space_service1, 1);
									 document.add(space_service1);
									 
									 if(cate_check17.getString(10)!=null&&!cate_check17.getString(10).equalsIgnoreCase(""))
									{
										// notes
										PdfPTable v_Other = new PdfPTable(2);
										PdfPCell v_Other_cellOne = new PdfPCell(
												new Phrase("Notes :", smallBold));
										PdfPCell v_Other_cellTwo = new PdfPCell(
												new Phrase("" + cate_check17.getString(10), normal));
										v_Other_cellOne.setBorder(0);
									v_Other_cellTwo.setBorder(0);
										v_Other.addCell(v_Other_cellOne);
										v_Other.addCell(v_Other_cellTwo);

										document.add(v_Other);
									}
									 if(cate_check17.getString(9)!=null&&!cate_check17.getString(9).equalsIgnoreCase(""))
										{
									PdfPTable v_Other = new PdfPTable(2);
									PdfPCell v_Other_cellOne = new PdfPCell(
											new Phrase("Brand :", smallBold));
									PdfPCell v_Other_cellTwo = new PdfPCell(
											new Phrase("" + cate_check17.getString(9), normal));
									v_Other_cellOne.setBorder(0);
									v_Other_cellTwo.setBorder(0);
									v_Other.addCell(v_Other_cellOne);
									v_Other.addCell(v_Other_cellTwo);

									document.add(v_Other);
										}
									 
									 if(cate_check17.getCount()>1 && !cate_check17.isLast())
										{
											// By using table
											 PdfPTable line = new PdfPTable(1);
											 line.getDefaultCell().setBorder(Rectangle.NO_BORDER);
											line.addCell("----------------------------------------------------------------------");
											 document.add(line);
										}
										else
										{
											Paragraph space_service2 = new Paragraph();
											 addEmptyLine(space_service2, 1);
											 document.add(space_service2);
										}
							 
							 } while (cate_check17.moveToNext());
								}
								}
						 
						 // Tires rows, with the same layout as the other categories.
						 Cursor cate_check19 =db.getServiceValue2(cate_check.getString(0), "Tires");
						 System.out.println("+++cate_check1++" + cate_check19.getCount());
						 
						 if(cate_check19.getCount()>0)
								{
							
							Paragraph ServiceHeading13 = new Paragraph();
							 // The Tires heading has a trailing colon but no number, and the
							 // count++ below still runs for it.
							 ServiceHeading13.add(new Paragraph("Tires :",
									 Heading_fouteen));
									 ServiceHeading13.setAlignment(Element.ALIGN_LEFT);
					
								document.add(ServiceHeading13);
								count++;

								if (cate_check19.moveToFirst()) {
								
							 do {
								 if(cate_check19.getString(5)!=null&&!cate_check19.getString(5).equalsIgnoreCase(""))
									{
										
										// Service date
										PdfPTable v_Other = new PdfPTable(2);
										PdfPCell v_Other_cellOne = new PdfPCell(
												new Phrase("Service Date :", smallBold));
										PdfPCell v_Other_cellTwo = new PdfPCell(
												new Phrase("" + cate_check19.getString(5), normal));
										v_Other_cellOne.setBorder(0);
									v_Other_cellTwo.setBorder(0);
										v_Other.addCell(v_Other_cellOne);
										v_Other.addCell(v_Other_cellTwo);

										document.add(v_Other);
									}
							 
									if(cate_check19.getString(4)!=null&&!cate_check19.getString(4).equalsIgnoreCase(""))
									{
										// Odometer
										PdfPTable v_Other = new PdfPTable(2);
										PdfPCell v_Other_cellOne = new PdfPCell(
												new Phrase("Odometer Reading :", smallBold));
										PdfPCell v_Other_cellTwo = new PdfPCell(
												new Phrase("" + cate_check19.getString(4), normal));
										v_Other_cellOne.setBorder(0);
									v_Other_cellTwo.setBorder(0);
										v_Other.addCell(v_Other_cellOne);
										v_Other.addCell(v_Other_cellTwo);

										document.add(v_Other);
							 
									}
									if(cate_check19.getString(7)!=null&&!cate_check19.getString(7).equalsIgnoreCase(""))
									{
										// pri Part Number
										
										PdfPTable v_Other = new PdfPTable(2);
										PdfPCell v_Other_cellOne = new PdfPCell(
												new Phrase("Primary Part Number :", smallBold));
										PdfPCell v_Other_cellTwo = new PdfPCell(
												new Phrase("" + cate_check19.getString(7), normal));
										v_Other_cellOne.setBorder(0);
										v_Other.addCell(v_Other_cellOne);
										v_Other_cellTwo.setBorder(0);
										
										v_Other.addCell(v_Other_cellTwo);
										
										document.add(v_Other);
										
									}
									if(cate_check19.getString(8)!=null&&!cate_check19.getString(8).equalsIgnoreCase(""))
									{
										// sec part no
										
										PdfPTable v_Other = new PdfPTable(2);
										PdfPCell v_Other_cellOne = new PdfPCell(
												new Phrase("Secondary Part Number :", smallBold));
										PdfPCell v_Other_cellTwo = new PdfPCell(
												new Phrase("" + cate_check19.getString(8), normal));
										v_Other_cellOne.setBorder(0);
										v_Other.addCell(v_Other_cellOne);
										v_Other_cellTwo.setBorder(0);
										
										v_Other.addCell(v_Other_cellTwo);
										
										document.add(v_Other);
										
									}
									
									 Paragraph space_service1 = new Paragraph();
									 addEmptyLine(space_service1, 1);
									 document.add(space_service1);
									 
									 if(cate_check19.getString(10)!=null&&!cate_check19.getString(10).equalsIgnoreCase(""))
									{
										// notes
										PdfPTable v_Other = new PdfPTable(2);
										PdfPCell v_Other_cellOne = new PdfPCell(
												new Phrase("Notes :", smallBold));
										PdfPCell v_Other_cellTwo = new PdfPCell(
												new Phrase("" + cate_check19.getString(10), normal));
										v_Other_cellOne.setBorder(0);
									v_Other_cellTwo.setBorder(0);
										v_Other.addCell(v_Other_cellOne);
										v_Other.addCell(v_Other_cellTwo);

										document.add(v_Other);
									}
									 if(cate_check19.getString(9)!=null&&!cate_check19.getString(9).equalsIgnoreCase(""))
										{
									PdfPTable v_Other = new PdfPTable(2);
									PdfPCell v_Other_cellOne = new PdfPCell(
											new Phrase("Brand :", smallBold));
									PdfPCell v_Other_cellTwo = new PdfPCell(
											new Phrase("" + cate_check19.getString(9), normal));
									v_Other_cellOne.setBorder(0);
									v_Other_cellTwo.setBorder(0);
									v_Other.addCell(v_Other_cellOne);
									v_Other.addCell(v_Other_cellTwo);

									document.add(v_Other);
									
									
										}
									 // Same separator rule, with dashes only between rows.
									 if(cate_check19.getCount()>1 && !cate_check19.isLast())
										{
											// By using table
											 PdfPTable line = new PdfPTable(1);
											 line.getDefaultCell().setBorder(Rectangle.NO_BORDER);
											line.addCell("----------------------------------------------------------------------");
											 document.add(line);
										}
										else
										{
											Paragraph space_service2 = new Paragraph();
											 addEmptyLine(space_service2, 1);
											 document.add(space_service2);
										}
							 
							 } while (cate_check19.moveToNext());
								}
								}
						 
						 
						 // Differential Oil rows, with the same layout and count step.
						 Cursor cate_check20 =db.getServiceValue2(cate_check.getString(0), "Differential Oil");
						 System.out.println("+++cate_check1++" + cate_check20.getCount());
						 
						 if(cate_check20.getCount()>0)
								{
							
							Paragraph ServiceHeading13 = new Paragraph();
							 ServiceHeading13.add(new Paragraph("Differential Oil :",
									 Heading_fouteen));
									 ServiceHeading13.setAlignment(Element.ALIGN_LEFT);
					
								document.add(ServiceHeading13);
								count++;

								if (cate_check20.moveToFirst()) {
								
							 do {
								 if(cate_check20.getString(5)!=null&&!cate_check20.getString(5).equalsIgnoreCase(""))
									{
										
										// Service date
										PdfPTable v_Other = new PdfPTable(2);
										PdfPCell v_Other_cellOne = new PdfPCell(
												new Phrase("Service Date :", smallBold));
										PdfPCell v_Other_cellTwo = new PdfPCell(
												new Phrase("" + cate_check20.getString(5), normal));
										v_Other_cellOne.setBorder(0);
									v_Other_cellTwo.setBorder(0);
										v_Other.addCell(v_Other_cellOne);
										v_Other.addCell(v_Other_cellTwo);

										document.add(v_Other);
									}
							 
									if(cate_check20.getString(4)!=null&&!cate_check20.getString(4).equalsIgnoreCase(""))
									{
										// Odometer
										PdfPTable v_Other = new PdfPTable(2);
										PdfPCell v_Other_cellOne = new PdfPCell(
												new Phrase("Odometer Reading :", smallBold));
										PdfPCell v_Other_cellTwo = new PdfPCell(
												new Phrase("" + cate_check20.getString(4), normal));
										v_Other_cellOne.setBorder(0);
									v_Other_cellTwo.setBorder(0);
										v_Other.addCell(v_Other_cellOne);
										v_Other.addCell(v_Other_cellTwo);

										document.add(v_Other);
							 
									}
									if(cate_check20.getString(7)!=null&&!cate_check20.getString(7).equalsIgnoreCase(""))
									{
										// pri Part Number
										
										PdfPTable v_Other = new PdfPTable(2);
										PdfPCell v_Other_cellOne = new PdfPCell(
												new Phrase("Primary Part Number :", smallBold));
										PdfPCell v_Other_cellTwo = new PdfPCell(
												new Phrase("" + cate_check20.getString(7), normal));
										v_Other_cellOne.setBorder(0);
										v_Other.addCell(v_Other_cellOne);
										v_Other_cellTwo.setBorder(0);
										
										v_Other.addCell(v_Other_cellTwo);
										
										document.add(v_Other);
										
									}
									if(cate_check20.getString(8)!=null&&!cate_check20.getString(8).equalsIgnoreCase(""))
									{
										// sec part no
										
										PdfPTable v_Other = new PdfPTable(2);
										PdfPCell v_Other_cellOne = new PdfPCell(
												new Phrase("Secondary Part Number :", smallBold));
										PdfPCell v_Other_cellTwo = new PdfPCell(
												new Phrase("" + cate_check20.getString(8), normal));
										v_Other_cellOne.setBorder(0);
										v_Other.addCell(v_Other_cellOne);
										v_Other_cellTwo.setBorder(0);
										
										v_Other.addCell(v_Other_cellTwo);
										
										document.add(v_Other);
										
									}
									
									 Paragraph space_service1 = new Paragraph();
									 addEmptyLine(space_service1, 1);
									 document.add(space_service1);
									 
									 if(cate_check20.getString(10)!=null&&!cate_check20.getString(10).equalsIgnoreCase(""))
									{
										// notes
										PdfPTable v_Other = new PdfPTable(2);
										PdfPCell v_Other_cellOne = new PdfPCell(
												new Phrase("Notes :", smallBold));
										PdfPCell v_Other_cellTwo = new PdfPCell(
												new Phrase("" + cate_check20.getString(10), normal));
										v_Other_cellOne.setBorder(0);
									v_Other_cellTwo.setBorder(0);
										v_Other.addCell(v_Other_cellOne);
										v_Other.addCell(v_Other_cellTwo);

										document.add(v_Other);
									}
									 if(cate_check20.getString(9)!=null&&!cate_check20.getString(9).equalsIgnoreCase(""))
										{
									PdfPTable v_Other = new PdfPTable(2);
									PdfPCell v_Other_cellOne = new PdfPCell(
											new Phrase("Brand :", smallBold));
									PdfPCell v_Other_cellTwo = new PdfPCell(
											new Phrase("" + cate_check20.getString(9), normal));
									v_Other_cellOne.setBorder(0);
									v_Other_cellTwo.setBorder(0);
									v_Other.addCell(v_Other_cellOne);
									v_Other.addCell(v_Other_cellTwo);

									document.add(v_Other);
										}
									 
									 if(cate_check20.getCount()>1 && !cate_check20.isLast())
										{
											// By using table
											 PdfPTable line = new PdfPTable(1);
											 line.getDefaultCell().setBorder(Rectangle.NO_BORDER);
											line.addCell("----------------------------------------------------------------------");
											 document.add(line);
										}
										else
										{
											Paragraph space_service2 = new Paragraph();
											 addEmptyLine(space_service2, 1);
											 document.add(space_service2);
										}
							 
							 } while (cate_check20.moveToNext());
								}
								}
						 
						 // Transfercase Oil rows; this is the third heading that shows count.
						 Cursor cate_check21 =db.getServiceValue2(cate_check.getString(0), "Transfercase Oil");
						 System.out.println("+++cate_check1++" + cate_check21.getCount());
						 
						 if(cate_check21.getCount()>0)
								{
							Paragraph ServiceHeading13 = new Paragraph();
							 // Numbered like DEF Filter and Cab Filter, so its number reflects
							 // every earlier category from Coolant on that had rows, including the
							 // ones whose headings show no number.
							 ServiceHeading13.add(new Paragraph(count+". Transfercase Oil :",
									 Heading_fouteen));
									 ServiceHeading13.setAlignment(Element.ALIGN_LEFT);
					
								document.add(ServiceHeading13);
								count++;

								if (cate_check21.moveToFirst()) {
								
							 do {
								 if(cate_check21.getString(5)!=null&&!cate_check21.getString(5).equalsIgnoreCase(""))
									{
										
										// Service date
										PdfPTable v_Other = new PdfPTable(2);
										PdfPCell v_Other_cellOne = new PdfPCell(
												new Phrase("Service Date :", smallBold));
										PdfPCell v_Other_cellTwo = new PdfPCell(
												new Phrase("" + cate_check21.getString(5), normal));
										v_Other_cellOne.setBorder(0);
									v_Other_cellTwo.setBorder(0);
										v_Other.addCell(v_Other_cellOne);
										v_Other.addCell(v_Other_cellTwo);

										document.add(v_Other);
									}
							 
									if(cate_check21.getString(4)!=null&&!cate_check21.getString(4).equalsIgnoreCase(""))
									{
										// Odometer
										PdfPTable v_Other = new PdfPTable(2);
										PdfPCell v_Other_cellOne = new PdfPCell(
												new Phrase("Odometer Reading :", smallBold));
										PdfPCell v_Other_cellTwo = new PdfPCell(
												new Phrase("" + cate_check21.getString(4), normal));
										v_Other_cellOne.setBorder(0);
									v_Other_cellTwo.setBorder(0);
										v_Other.addCell(v_Other_cellOne);
										v_Other.addCell(v_Other_cellTwo);

										document.add(v_Other);
							 
									}
									if(cate_check21.getString(7)!=null&&!cate_check21.getString(7).equalsIgnoreCase(""))
									{
										// pri Part Number
										
										PdfPTable v_Other = new PdfPTable(2);
										PdfPCell v_Other_cellOne = new PdfPCell(
												new Phrase("Primary Part Number :", smallBold));
										PdfPCell v_Other_cellTwo = new PdfPCell(
												new Phrase("" + cate_check21.getString(7), normal));
										v_Other_cellOne.setBorder(0);
										v_Other.addCell(v_Other_cellOne);
										v_Other_cellTwo.setBorder(0);
										
										v_Other.addCell(v_Other_cellTwo);
										
										document.add(v_Other);
										
									}
									if(cate_check21.getString(8)!=null&&!cate_check21.getString(8).equalsIgnoreCase(""))
									{
										// sec part no
										
										PdfPTable v_Other = new PdfPTable(2);
										PdfPCell v_Other_cellOne = new PdfPCell(
												new Phrase("Secondary Part Number :", smallBold));
										PdfPCell v_Other_cellTwo = new PdfPCell(
												new Phrase("" + cate_check21.getString(8), normal));
										v_Other_cellOne.setBorder(0);
										v_Other.addCell(v_Other_cellOne);
										v_Other_cellTwo.setBorder(0);
										
										v_Other.addCell(v_Other_cellTwo);
										
										document.add(v_Other);
										
									}
									
									 Paragraph space_service1 = new Paragraph();
									 addEmptyLine(space_service1, 1);
									 document.add(space_service1);
									 
									 if(cate_check21.getString(10)!=null&&!cate_check21.getString(10).equalsIgnoreCase(""))
									{
										// notes
										PdfPTable v_Other = new PdfPTable(2);
										PdfPCell v_Other_cellOne = new PdfPCell(
												new Phrase("Notes :", smallBold));
										PdfPCell v_Other_cellTwo = new PdfPCell(
												new Phrase("" + cate_check21.getString(10), normal));
										v_Other_cellOne.setBorder(0);
									v_Other_cellTwo.setBorder(0);
										v_Other.addCell(v_Other_cellOne);
										v_Other.addCell(v_Other_cellTwo);

										document.add(v_Other);
									}
									 if(cate_check21.getString(9)!=null&&!cate_check21.getString(9).equalsIgnoreCase(""))
										{
									PdfPTable v_Other = new PdfPTable(2);
									PdfPCell v_Other_cellOne = new PdfPCell(
											new Phrase("Brand :", smallBold));
									PdfPCell v_Other_cellTwo = new PdfPCell(
											new Phrase("" + cate_check21.getString(9), normal));
									v_Other_cellOne.setBorder(0);
									v_Other_cellTwo.setBorder(0);
									v_Other.addCell(v_Other_cellOne);
									v_Other.addCell(v_Other_cellTwo);

									document.add(v_Other);
										}
									 
									 if(cate_check21.getCount()>1 && !cate_check21.isLast())
										{
											// By using table
											 PdfPTable line = new PdfPTable(1);
											 line.getDefaultCell().setBorder(Rectangle.NO_BORDER);
											line.addCell("----------------------------------------------------------------------");
											 document.add(line);
										}
										else
										{
											Paragraph space_service2 = new Paragraph();
											 addEmptyLine(space_service2, 1);
											 document.add(space_service2);
										}
							 
							 } while (cate_check21.moveToNext());
								}
								}
						 
						 // Grease rows, with the same layout and count step.
						 Cursor cate_check22 =db.getServiceValue2(cate_check.getString(0), "Grease");
						 System.out.println("+++cate_check1++" + cate_check22.getCount());
						 
						 if(cate_check22.getCount()>0)
								{
							Paragraph ServiceHeading13 = new Paragraph();
							 ServiceHeading13.add(new Paragraph("Grease :",
									 Heading_fouteen));
									 ServiceHeading13.setAlignment(Element.ALIGN_LEFT);
					
								document.add(ServiceHeading13);
								count++;

								if (cate_check22.moveToFirst()) {
								
							 do {
								 if(cate_check22.getString(5)!=null&&!cate_check22.getString(5).equalsIgnoreCase(""))
									{
										
										// Service date
										PdfPTable v_Other = new PdfPTable(2);
										// Only Grease labels column 5 Last Service Date; the value
										// is read the same way as Service Date in the other
										// categories.
										PdfPCell v_Other_cellOne = new PdfPCell(
												new Phrase("Last Service Date :", smallBold));
										PdfPCell v_Other_cellTwo = new PdfPCell(
												new Phrase("" + cate_check22.getString(5), normal));
										v_Other_cellOne.setBorder(0);
									v_Other_cellTwo.setBorder(0);
										v_Other.addCell(v_Other_cellOne);
										v_Other.addCell(v_Other_cellTwo);

										document.add(v_Other);
									}
							 
									if(cate_check22.getString(4)!=null&&!cate_check22.getString(4).equalsIgnoreCase(""))
									{
										// Odometer
										PdfPTable v_Other = new PdfPTable(2);
										PdfPCell v_Other_cellOne = new PdfPCell(
												new Phrase("Odometer Reading :", smallBold));
										PdfPCell v_Other_cellTwo = new PdfPCell(
												new Phrase("" + cate_check22.getString(4), normal));
										v_Other_cellOne.setBorder(0);
									v_Other_cellTwo.setBorder(0);
										v_Other.addCell(v_Other_cellOne);
										v_Other.addCell(v_Other_cellTwo);

										document.add(v_Other);
							 
									}
									if(cate_check22.getString(7)!=null&&!cate_check22.getString(7).equalsIgnoreCase(""))
									{
										// pri Part Number
										
										PdfPTable v_Other = new PdfPTable(2);
										PdfPCell v_Other_cellOne = new PdfPCell(
												new Phrase("Primary Part Number :", smallBold));
										PdfPCell v_Other_cellTwo = new PdfPCell(
												new Phrase("" + cate_check22.getString(7), normal));
										v_Other_cellOne.setBorder(0);
										v_Other.addCell(v_Other_cellOne);
										v_Other_cellTwo.setBorder(0);
										
										v_Other.addCell(v_Other_cellTwo);
										
										document.add(v_Other);
										
									}
									if(cate_check22.getString(8)!=null&&!cate_check22.getString(8).equalsIgnoreCase(""))
									{
										// sec part no
										
										PdfPTable v_Other = new PdfPTable(2);
										PdfPCell v_Other_cellOne = new PdfPCell(
												new Phrase("Secondary Part Number :", smallBold));
										PdfPCell v_Other_cellTwo = new PdfPCell(
												new Phrase("" + cate_check22.getString(8), normal));
										v_Other_cellOne.setBorder(0);
										v_Other.addCell(v_Other_cellOne);
										v_Other_cellTwo.setBorder(0);
										
										v_Other.addCell(v_Other_cellTwo);
										
										document.add(v_Other);
										
									}
									
									 Paragraph space_service1 = new Paragraph();
									 addEmptyLine(space_service1, 1);
									 document.add(space_service1);
									 
									 if(cate_check22.getString(10)!=null&&!cate_check22.getString(10).equalsIgnoreCase(""))
									{
										// notes
										PdfPTable v_Other = new PdfPTable(2);
										PdfPCell v_Other_cellOne = new PdfPCell(
												new Phrase("Notes :", smallBold));
										PdfPCell v_Other_cellTwo = new PdfPCell(
												new Phrase("" + cate_check22.getString(10), normal));
										v_Other_cellOne.setBorder(0);
									v_Other_cellTwo.setBorder(0);
										v_Other.addCell(v_Other_cellOne);
										v_Other.addCell(v_Other_cellTwo);

										document.add(v_Other);
									}
									 if(cate_check22.getString(9)!=null&&!cate_check22.getString(9).equalsIgnoreCase(""))
										{
									PdfPTable v_Other = new PdfPTable(2);
									PdfPCell v_Other_cellOne = new PdfPCell(
											new Phrase("Brand :", smallBold));
									PdfPCell v_Other_cellTwo = new PdfPCell(
											new Phrase("" + cate_check22.getString(9), normal));
									v_Other_cellOne.setBorder(0);
									v_Other_cellTwo.setBorder(0);
									v_Other.addCell(v_Other_cellOne);
									v_Other.addCell(v_Other_cellTwo);

									document.add(v_Other);
										}
									 
									 if(cate_check22.getCount()>1 && !cate_check22.isLast())
										{
											// By using table
											 PdfPTable line = new PdfPTable(1);
											 line.getDefaultCell().setBorder(Rectangle.NO_BORDER);
											line.addCell("----------------------------------------------------------------------");
											 document.add(line);
										}
										else
										{
											Paragraph space_service2 = new Paragraph();
											 addEmptyLine(space_service2, 1);
											 document.add(space_service2);
										}
							 
							 } while (cate_check22.moveToNext());
								}
								}
						 
						 // Fuel is the last category queried and the last one whose heading
						 // advances count.
						 Cursor cate_check23 =db.getServiceValue2(cate_check.getString(0), "Fuel");
						 System.out.println("+++cate_check1++" + cate_check23.getCount());
						 
						 if(cate_check23.getCount()>0)
								{
							Paragraph ServiceHeading13 = new Paragraph();
							 ServiceHeading13.add(new Paragraph("Fuel :",
									 Heading_fouteen));
									 ServiceHeading13.setAlignment(Element.ALIGN_LEFT);
					
								document.add(ServiceHeading13);
								count++;

								if (cate_check23.moveToFirst()) {
								
							 do {
								 if(cate_check23.getString(5)!=null&&!cate_check23.getString(5).equalsIgnoreCase(""))
									{
										
										// Service date
										PdfPTable v_Other = new PdfPTable(2);
										PdfPCell v_Other_cellOne = new PdfPCell(
												new Phrase("Service Date :", smallBold));
										PdfPCell v_Other_cellTwo = new PdfPCell(
												new Phrase("" + cate_check23.getString(5), normal));
										v_Other_cellOne.setBorder(0);
									v_Other_cellTwo.setBorder(0);
										v_Other.addCell(v_Other_cellOne);
										v_Other.addCell(v_Other_cellTwo);

										document.add(v_Other);
									}
							 
									if(cate_check23.getString(4)!=null&&!cate_check23.getString(4).equalsIgnoreCase(""))
									{
										// Odometer
										PdfPTable v_Other = new PdfPTable(2);
										PdfPCell v_Other_cellOne = new PdfPCell(
												new Phrase("Odometer Reading :", smallBold));
										PdfPCell v_Other_cellTwo = new PdfPCell(
												new Phrase("" + cate_check23.getString(4), normal));
										v_Other_cellOne.setBorder(0);
									v_Other_cellTwo.setBorder(0);
										v_Other.addCell(v_Other_cellOne);
										v_Other.addCell(v_Other_cellTwo);

										document.add(v_Other);
							 
									}
									if(cate_check23.getString(7)!=null&&!cate_check23.getString(7).equalsIgnoreCase(""))
									{
										// pri Part Number
										
										PdfPTable v_Other = new PdfPTable(2);
										PdfPCell v_Other_cellOne = new PdfPCell(
												new Phrase("Primary Part Number :", smallBold));
										PdfPCell v_Other_cellTwo = new PdfPCell(
												new Phrase("" + cate_check23.getString(7), normal));
										v_Other_cellOne.setBorder(0);
										v_Other.addCell(v_Other_cellOne);
										v_Other_cellTwo.setBorder(0);
										
										v_Other.addCell(v_Other_cellTwo);
										
										document.add(v_Other);
										
									}
									if(cate_check23.getString(8)!=null&&!cate_check23.getString(8).equalsIgnoreCase(""))
									{
										// sec part no
										
										PdfPTable v_Other = new PdfPTable(2);
										PdfPCell v_Other_cellOne = new PdfPCell(
												new Phrase("Secondary Part Number :", smallBold));
										PdfPCell v_Other_cellTwo = new PdfPCell(
												new Phrase("" + cate_check23.getString(8), normal));
										v_Other_cellOne.setBorder(0);
										v_Other.addCell(v_Other_cellOne);
										v_Other_cellTwo.setBorder(0);
										
										v_Other.addCell(v_Other_cellTwo);
										
										document.add(v_Other);
										
									}
									
									 Paragraph space_service1 = new Paragraph();
									 addEmptyLine(space_service1, 1);
									 document.add(space_service1);
									 
									 if(cate_check23.getString(10)!=null&&!cate_check23.getString(10).equalsIgnoreCase(""))
									{
										// notes
										PdfPTable v_Other = new PdfPTable(2);
										PdfPCell v_Other_cellOne = new PdfPCell(
												new Phrase("Notes :", smallBold));
										PdfPCell v_Other_cellTwo = new PdfPCell(
												new Phrase("" + cate_check23.getString(10), normal));
										v_Other_cellOne.setBorder(0);
									v_Other_cellTwo.setBorder(0);
										v_Other.addCell(v_Other_cellOne);
										v_Other.addCell(v_Other_cellTwo);

										document.add(v_Other);
									}
									 if(cate_check23.getString(9)!=null&&!cate_check23.getString(9).equalsIgnoreCase(""))
										{
									PdfPTable v_Other = new PdfPTable(2);
									PdfPCell v_Other_cellOne = new PdfPCell(
											new Phrase("Brand :", smallBold));
									PdfPCell v_Other_cellTwo = new PdfPCell(
											new Phrase("" + cate_check23.getString(9), normal));
									v_Other_cellOne.setBorder(0);
									v_Other_cellTwo.setBorder(0);
									v_Other.addCell(v_Other_cellOne);
									v_Other.addCell(v_Other_cellTwo);

									document.add(v_Other);
										}
									 
									 // For the final row of Fuel this gives a blank line, which
									 // together with the gap below ends the machine block.
									 if(cate_check23.getCount()>1 && !cate_check23.isLast())
										{
											// By using table
											 PdfPTable line = new PdfPTable(1);
											 line.getDefaultCell().setBorder(Rectangle.NO_BORDER);
											line.addCell("----------------------------------------------------------------------");
											 document.add(line);
										}
										else
										{
											Paragraph space_service2 = new Paragraph();
											 addEmptyLine(space_service2, 1);
											 document.add(space_service2);
										}
							 
							 } while (cate_check23.moveToNext());
								}
								}
						 
						 
					 
				 // End Part
				 
				 Paragraph space_row = new Paragraph();
				 // After all categories, a paragraph of two blank lines closes the machine block.
				 addEmptyLine(space_row, 2);
				 document.add(space_row);
				 
				 // The same Paragraph object is added a second time, so the two-line gap is
				 // written twice before the next machine name.
				 document.add(space_row);
			} while (cate_check.moveToNext());
				}
		}
		// Only the machine cursor is closed. The service cursors opened inside the loop stay
		// open.
		cate_check.close();
		// Closing the handler ends its database use for this report; each call builds a new
		// handler from the Context it is given.
		db.close();
		
	}

	/**
	 * Creates our first table
	 */
	public static void createTable(Section subCatPart)
			throws BadElementException {
		// A three-column table: cells fill it from left to right and a new row starts after every
		// third cell.
		PdfPTable table = new PdfPTable(3);

		// The three header cells are centred horizontally inside their columns.
		PdfPCell c1 = new PdfPCell(new Phrase("Table Header 1"));
		c1.setHorizontalAlignment(Element.ALIGN_CENTER);
		table.addCell(c1);

		PdfPCell c11 = new PdfPCell(new Phrase("Table Header 2"));
		c11.setHorizontalAlignment(Element.ALIGN_CENTER);
		table.addCell(c11);

		PdfPCell c12 = new PdfPCell(new Phrase("Table Header 3"));
		c12.setHorizontalAlignment(Element.ALIGN_CENTER);
		table.addCell(c12);
		// setHeaderRows(1) marks the first row, the three centred headers, as a header that iText
		// repeats at the top of each page the table spans.
		table.setHeaderRows(1);

		// The six literal cells fill exactly two body rows below the header.
		table.addCell("1.0");
		table.addCell("1.1");
		table.addCell("1.2");
		table.addCell("2.1");
		table.addCell("2.2");
		table.addCell("2.3");

		// The table becomes part of the given Section and appears wherever that Section is later
		// added to a document.
		subCatPart.add(table);

	}

	/**
	 * Creates a list with listitems
	 * 
	 */
	public static void createList(Section subCatPart) {
		// The true, false arguments choose a numbered rather than lettered list, and 10 is the
		// indent kept for the numbers, so the three items print as 1., 2. and 3.
		List list = new List(true, false, 10);
		list.add(new ListItem("First point"));
		list.add(new ListItem("Second point"));
		list.add(new ListItem("Third point"));
		subCatPart.add(list);
	}

	/**
	 * Appends number child paragraphs that each hold one space, and each adds one line of height.
	 * With number 2 the target gains two blank lines; 0 or a negative number adds nothing.
	 */
	public static void addEmptyLine(Paragraph paragraph, int number) {
		for (int i = 0; i < number; i++) {
			paragraph.add(new Paragraph(" "));
		}
	}
	/**
	 * Same loop as addEmptyLine, but each child is a fixed dashed text line used as a visual rule.
	 * Its length in characters is fixed, so it does not stretch to the page width.
	 */
	public static void addDeshLine(Paragraph paragraph, int number) {
		for (int i = 0; i < number; i++) {
			paragraph.add(new Paragraph("----------------------------------------------------------"));
		}
	}
}
