/*
 * Builds a PDF that lists every stored machine and, under each one, the recorded services of
 * thirteen fixed types, each with its service date and primary and secondary part numbers.
 * addTitlePage loads the app preferences and starts a new page. addMachineNameAndSerialNumber
 * writes a centered header, walks a machine cursor, and runs one service query per type for each
 * machine; it writes a section only when that query returns rows. Every field is printed as a
 * borderless two-column label/value table, and records are separated by dashed rows or blank lines
 * depending on their position in the section. The fonts, the preferences handle sp1 and the
 * counter count are static, so every call in the process shares them, and count keeps rising
 * across machines and across reports.
 */
package com.model;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.text.Html;

import com.database.DatabaseHandler;
import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Font;
import com.itextpdf.text.Font.FontFamily;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;

import java.io.InputStream;

import static com.model.OneMachineReport.addDeshLine;
import static com.model.OneMachineReport.addEmptyLine;

/**
 * Builds the PDF report of the machines and the part numbers of their services.
 */
public class PDFMethods {
	
	/**
	 * Every font below is a static Font object shared by all documents this class builds in the
	 * process, so changing one at runtime (its size, style or color) changes every later report as
	 * well. All of them use the Times Roman family and differ only in size, weight and, for
	 * blueFont, color.
	 */
	private static Font catFont = new Font(FontFamily.TIMES_ROMAN, 12,Font.BOLD);
	/**
	 * Regular 12-point face for the right-hand value column of each label/value row, i.e. the date
	 * or part-number text read from a service cursor.
	 */
	private static Font normal = new Font(FontFamily.TIMES_ROMAN, 12,Font.NORMAL);
	private static Font normal_second = new Font(FontFamily.TIMES_ROMAN, 14,Font.NORMAL);
	/**
	 * 16-point bold, used for the "Machine : name" line that opens each machine's block, so the
	 * name stands above the 14-point section headings beneath it.
	 */
	private static Font Heading =  new Font(FontFamily.TIMES_ROMAN, 16,Font.BOLD);
	/**
	 * 14-point bold for the per-service section headings such as Coolant or Tires, which are
	 * printed only when that service's query returned at least one row.
	 */
	private static Font Heading_fouteen =  new Font(FontFamily.TIMES_ROMAN, 14,Font.BOLD);
	/**
	 * 12-point bold for the left-hand labels Service Date, Primary Part Number and Secondary Part
	 * Number; it matches the size of normal, so a label and its value sit on the same baseline in
	 * the two-column row.
	 */
	private static Font smallBold = new Font(FontFamily.TIMES_ROMAN, 12,Font.BOLD);
	/**
	 * 22-point bold for the report title at the top of the listing, the largest text this class
	 * writes.
	 */
	private static Font MainTitle= new Font(FontFamily.TIMES_ROMAN, 22, Font.BOLD);
	/**
	 * 20-point blue for the centered link-text line under the title; the color only tints the
	 * text, and this code adds no clickable annotation to the PDF.
	 */
	private static Font blueFont = new Font(FontFamily.TIMES_ROMAN, 20, Font.NORMAL, BaseColor.BLUE);
	/**
	 * 20-point regular weight for the subtitle line that names the report.
	 */
	private static Font subtitle= new Font(FontFamily.TIMES_ROMAN, 20, Font.NORMAL);
	
	/**
	 * Set by addTitlePage from the context it receives; because the field is static, the handle
	 * from the most recent call stays in place for every later call in the same process.
	 */
	static SharedPreferences sp1;
	/**
	 * This value is static, so it carries over between calls and between reports in the same
	 * process. It starts at 4 and gains one for each non-empty section from Coolant onward.
	 * Engine, Air and Transmission sections do not add to it. AllMachineServiceReport and
	 * OneMachineReport count with it too.
	 */
	static int count =4;
	
		public static void addMetaData(Document document) {
			
		}

		// Loads the preferences and starts a new page
		public static void addTitlePage(Document document,InputStream ims,String value,Context c)
				throws DocumentException {
			// Opens the private preferences file through the given context and stores the handle
			// in the static sp1. MODE_PRIVATE keeps the file readable only by the calling app.
			sp1 = c.getSharedPreferences("DralaVex", Context.MODE_PRIVATE);

		
			// Ends the current page, so whatever the caller writes next starts at the top of a new
			// page.
			document.newPage();
		}

		// Adds every machine with the dates and part numbers of its services
		@SuppressLint("NewApi")
		public static void addMachineNameAndSerialNumber(Document document,Context c,InputStream defaultimage) throws DocumentException 
		{
			// The header block (title, link text and subtitle, all centered) is written once per
			// call before any machine is read, so it appears even when the database holds no
			// machines.
			Paragraph h = new Paragraph("DralaVex App Report", MainTitle);
			   h.setAlignment(Paragraph.ALIGN_CENTER);
			   document.add(h);
			   
			   // Html.fromHtml turns the anchor markup into a styled Spanned, and concatenating it
			   // with the empty string calls toString. That keeps only the visible anchor text and
			   // drops the href, so the PDF shows the address as plain blue text.
			   Paragraph link = new Paragraph(""
		                + Html.fromHtml("<a href='http://www.farmlog.example'> www.farmlog.example </a>"),blueFont);
		        link.setAlignment(Paragraph.ALIGN_CENTER);
		        document.add(link);
		        
		        // Subtitle under the link, centered like the two lines above it so the whole
		        // header forms one centered block.
		        Paragraph hh= new Paragraph("All Machinery Part Number Detail",subtitle);
		        hh.setAlignment(Paragraph.ALIGN_CENTER);
		 	   	document.add(hh);
		 	   	
		 	   	// Gap between the header and the first machine: the paragraph is handed to
		 	   	// addEmptyLine, which is shared with OneMachineReport, with a count of 2 before it
		 	   	// is added to the document.
		 	   	Paragraph space1 = new Paragraph();
	        	addEmptyLine(space1, 2);
	           	document.add(space1); 
	           	
	           	
			
			// A single DatabaseHandler serves the machine cursor and all thirteen service queries
			// for each machine. It is closed only after the machine loop ends, so it stays open
			// while any cursor taken from it is being read.
			DatabaseHandler db = new DatabaseHandler(c);
			// In each machine row, column 0 is passed as the key to every service query and column
			// 1 is printed as the machine name.
			Cursor  cate_check = db.getAllMachineTable();
			// With zero machines the whole loop is skipped and the document holds only the header
			// and the blank lines; the cursor and database are still closed at the end.
			if(cate_check.getCount()>0)
			{
				// moveToFirst puts the cursor on row 0, and the do/while reads the current row
				// before advancing. Calling moveToNext first would lose the first machine.
				if(cate_check.moveToFirst())
				{
					
					
					// One pass per machine: the name, a dashed rule, thirteen service sections in
					// a fixed order, then a blank line. The order of the db calls below is the
					// order in which the sections appear in the PDF.
					do
					{
						// String concatenation turns a null name into the text "null" instead of
						// throwing; Heading makes this line the largest text inside a machine's
						// block.
						Paragraph machinename = new Paragraph("Machine : "+cate_check.getString(1), Heading);
                        machinename.setAlignment(Paragraph.ALIGN_LEFT);
                        document.add(machinename);
                        
                        // A single dashed rule (count 1 passed to addDeshLine) sits between the
                        // machine name and its first service section.
                        Paragraph desh_space_service = new Paragraph();
            			addDeshLine(desh_space_service, 1);
            			document.add(desh_space_service); 
                        
            	
            			
            			
            			// First section. The query key is the text Engine Oil/Filter, but the
            			// heading printed for it is Engine Filter, so editing one string does not
            			// change the other. Each row is read for column 5 (the date) and columns 7
            			// and 8 (the part numbers).
            			Cursor  cate_check1 = db.getServiceValuewithlimit(cate_check.getString(0),"Engine Oil/Filter");		
            			// Prints the row count to standard output. Every section uses the same
            			// +++cate_check1++ label, so these log lines can be told apart only by the
            			// order in which they appear.
            			System.out.println("+++cate_check1++"+cate_check1.getCount());

		            		// No rows means neither a heading nor any rows for this service. This
		            		// section and the next two never change count.
		            		if(cate_check1.getCount()>0)
		    				{
		            			// The 14-point heading text is wrapped in an outer Paragraph and
		            			// added as one element before any record of this section.
		            			Paragraph ServiceHeading13 = new Paragraph();
	                            ServiceHeading13.add(new Paragraph("Engine Filter", Heading_fouteen));
	                            ServiceHeading13.setAlignment(Paragraph.ALIGN_LEFT);
	                            document.add(ServiceHeading13);

		    					// getCount() was already checked above, so moveToFirst lands on
		    					// the first record here, and the do/while then visits every record
		    					// once.
		    					if(cate_check1.moveToFirst())
		    					{
		    						do
		    						{
		    							// Column 5 is printed as the service date. A null or empty
		    							// value skips only this line (equalsIgnoreCase with ""
		    							// matches nothing but the empty string), and the
		    							// part-number checks below still run for the same record.
		    							if(cate_check1.getString(5)!=null && !cate_check1.getString(5).equalsIgnoreCase("") )
		    							{
		    								// Each field gets its own two-column table. With no
		    								// widths set, iText gives both columns equal relative
		    								// width, so the label sits on the left half and the
		    								// value on the right.
		    								PdfPTable v_Other= new PdfPTable(2);
				    						PdfPCell v_Other_cellOne= new PdfPCell(new Phrase("Service Date :",smallBold));
				    						// Prefixing "" turns the cursor string into the phrase
				    						// text; the null check above guarantees a real value
				    						// here.
				    						PdfPCell v_Other_cellTwo= new PdfPCell(new Phrase(""+cate_check1.getString(5),normal));
				    						
						    				// Removing both cell borders makes the table read as
						    				// aligned plain text rather than a ruled grid.
						    				v_Other_cellOne.setBorder(Rectangle.NO_BORDER);
						    				v_Other_cellTwo.setBorder(Rectangle.NO_BORDER);
						    				v_Other.addCell(v_Other_cellOne);
						    				v_Other.addCell(v_Other_cellTwo);
				    						
						    				// Added right away, so each field is a separate table
						    				// in the document flow, and the fields of one record
						    				// always come in the order date, primary, secondary.
						    				document.add(v_Other); 
		    								
		    								
		    							}
		    							
		    							// Column 7 holds the primary part number and follows the
		    							// same null/empty rule as the date, so a record with only
		    							// part numbers shows no date line.
		    							if(cate_check1.getString(7)!=null && !cate_check1.getString(7).equalsIgnoreCase("") )
		    							{
		    								PdfPTable v_Other= new PdfPTable(2);
				    						PdfPCell v_Other_cell9= new PdfPCell(new Phrase("Primary Part Number :",smallBold));
				    						PdfPCell v_Other_cell10= new PdfPCell(new Phrase(""+cate_check1.getString(7),normal));
				    						
						    				v_Other_cell9.setBorder(Rectangle.NO_BORDER);
						    				v_Other.addCell(v_Other_cell9);
						    				v_Other_cell10.setBorder(Rectangle.NO_BORDER);
						    				v_Other.addCell(v_Other_cell10);
				    						
						    				document.add(v_Other); 
		    								
		    								
		    							}
		    							// Column 8 holds the secondary part number. When columns
		    							// 5, 7 and 8 are all empty, the record adds nothing but
		    							// the separator chosen below.
		    							if(cate_check1.getString(8)!=null && !cate_check1.getString(8).equalsIgnoreCase("") )
		    							{
		    								PdfPTable v_Other= new PdfPTable(2);
		    								PdfPCell v_Other_cell11= new PdfPCell(new Phrase("Secondary Part Number :",smallBold));
				    						PdfPCell v_Other_cell12= new PdfPCell(new Phrase(""+cate_check1.getString(8),normal));
				    						
						    				v_Other_cell11.setBorder(Rectangle.NO_BORDER);
						    				v_Other.addCell(v_Other_cell11);
						    				v_Other_cell12.setBorder(Rectangle.NO_BORDER);
						    				v_Other.addCell(v_Other_cell12);
				    						
						    				document.add(v_Other); 
		    								
		    								
		    							}
		    							
		    							
		    							// Separator choice, worked for a cursor of 3 rows: the
		    							// output is a dashed row, a dashed row, then a blank line,
		    							// so dashed rows appear only between records. With 1 row
		    							// only the blank line is written. getCount does not change
		    							// inside the loop, so this test gives the same answer on
		    							// every pass.
		    							if(cate_check1.getCount() > 1)
		    							{
			    							// isLast is true only on the final record, which
			    							// decides between a divider and the closing blank
			    							// line.
			    							if(!cate_check1.isLast())	
			    							{
					    						// A one-column table holding the dash string acts as
					    						// a horizontal divider across the table width.
					    						PdfPTable line1 = new PdfPTable(1);
					    				        // The default cell's border is cleared before
					    				        // addCell(String), because that call builds its cell
					    				        // from the default cell as it is at that moment;
					    				        // clearing it afterward would leave a box drawn
					    				        // around the dashes.
					    				        line1.getDefaultCell().setBorder(Rectangle.NO_BORDER);
					    				        line1.addCell("----------------------------------------------------------------------");
					    				        document.add(line1);
			    							}
			    							else
			    							{
			    								// The last record of a multi-record section ends
			    								// with one blank line instead of a dashed row, which
			    								// leaves space before the next heading.
			    								Paragraph space = new Paragraph();
				    						 	addEmptyLine(space, 1);
				    				     		document.add(space); 
			    							}
		    							}
		    							else
	    								{
	    									// A single-record section needs no divider, only the
	    									// trailing blank line; the output therefore looks the
	    									// same as the last record of a longer section.
	    									Paragraph space = new Paragraph();
		    						 	addEmptyLine(space, 1);
		    				     		document.add(space); 
	    								}
		    							
		    						}while(cate_check1.moveToNext());
		    					}
				}
		            		// Second section. Rows are selected by the string Air Filter with the
		            		// same machine key from column 0, while the PDF heading below reads
		            		// Engine Air Filter.
		            		Cursor  cate_check12 = db.getServiceValuewithlimit(cate_check.getString(0),"Air Filter");		
	            			// Prints this section's count under the same label as the first
	            			// section; the line right before it belongs to Engine Oil/Filter.
	            			System.out.println("+++cate_check1++"+cate_check12.getCount());

	   		            		// An empty result skips both the heading and the rows, so a
	   		            		// machine with no air-filter records shows nothing for this
	   		            		// service.
	   		            		if(cate_check12.getCount()>0)
	   		    				{
	   		            			// The name ServiceHeading13 is declared again in every
	   		            			// section. Each declaration lives inside its own if block, so
	   		            			// the declarations do not clash.
	   		            			Paragraph ServiceHeading13 = new Paragraph();
	   	                            ServiceHeading13.add(new Paragraph("Engine Air Filter", Heading_fouteen));
	   	                            ServiceHeading13.setAlignment(Paragraph.ALIGN_LEFT);
	   	                            document.add(ServiceHeading13);

	   		    					// Same cursor walk as in the first section: start at the first
	   		    					// record and advance with moveToNext until it returns false.
	   		    					if(cate_check12.moveToFirst())
	   		    					{
	   		    						do
	   		    						{
	   		    							// The date again comes from column 5. Each printed
	   		    							// field is checked on its own, so a missing date
	   		    							// removes only that one line.
	   		    							if(cate_check12.getString(5)!=null && !cate_check12.getString(5).equalsIgnoreCase("") )
	   		    							{
	   		    								PdfPTable v_Other= new PdfPTable(2);
							    						PdfPCell v_Other_cellOne= new PdfPCell(new Phrase("Service Date :",smallBold));
							    						PdfPCell v_Other_cellTwo= new PdfPCell(new Phrase(""+cate_check12.getString(5),normal));
							    						
									    				v_Other_cellOne.setBorder(Rectangle.NO_BORDER);
									    				v_Other_cellTwo.setBorder(Rectangle.NO_BORDER);
									    				v_Other.addCell(v_Other_cellOne);
									    				v_Other.addCell(v_Other_cellTwo);
							    						
									    				document.add(v_Other); 
	   		    								
	   		    								
	   		    							}
	   		    							
	   		    							// The primary part number comes from column 7, printed
	   		    							// with the bold label and the regular value font like
	   		    							// every other section.
	   		    							if(cate_check12.getString(7)!=null && !cate_check12.getString(7).equalsIgnoreCase("") )
	   		    							{
	   		    								PdfPTable v_Other= new PdfPTable(2);
							    						PdfPCell v_Other_cell9= new PdfPCell(new Phrase("Primary Part Number :",smallBold));
							    						PdfPCell v_Other_cell10= new PdfPCell(new Phrase(""+cate_check12.getString(7),normal));
							    						
									    				v_Other_cell9.setBorder(Rectangle.NO_BORDER);
									    				v_Other.addCell(v_Other_cell9);
									    				v_Other_cell10.setBorder(Rectangle.NO_BORDER);
									    				v_Other.addCell(v_Other_cell10);
							    						
									    				document.add(v_Other); 
	   		    								
	   		    								
	   		    							}
	   		    							// The secondary part number comes from column 8. A
	   		    							// record whose three fields are all empty still
	   		    							// reaches the separator logic below.
	   		    							if(cate_check12.getString(8)!=null && !cate_check12.getString(8).equalsIgnoreCase("") )
	   		    							{
	   		    								PdfPTable v_Other= new PdfPTable(2);
	   		    								PdfPCell v_Other_cell11= new PdfPCell(new Phrase("Secondary Part Number :",smallBold));
							    						PdfPCell v_Other_cell12= new PdfPCell(new Phrase(""+cate_check12.getString(8),normal));
							    						
									    				v_Other_cell11.setBorder(Rectangle.NO_BORDER);
									    				v_Other.addCell(v_Other_cell11);
									    				v_Other_cell12.setBorder(Rectangle.NO_BORDER);
									    				v_Other.addCell(v_Other_cell12);
							    						
									    				document.add(v_Other); 
	   		    								
	   		    								
	   		    							}
	   		    							
	   		    							
	   		    							// With two air-filter records, the first (not last)
	   		    							// gets a dashed divider and the second (last) gets a
	   		    							// blank line.
	   		    							if(cate_check12.getCount() > 1)
	   		    							{
	   			    							if(!cate_check12.isLast())	
	   			    							{
	   					    						PdfPTable line1 = new PdfPTable(1);
	   					    				        line1.getDefaultCell().setBorder(Rectangle.NO_BORDER);
	   					    				        line1.addCell("----------------------------------------------------------------------");
	   					    				        document.add(line1);
	   			    							}
	   			    							else
	   			    							{
	   			    								// Closing blank line after the final air-filter
	   			    								// record.
	   			    								Paragraph space = new Paragraph();
		   						 				addEmptyLine(space, 1);
		   				     					document.add(space); 
	   			    							}
	   		    							}
	   		    							else
		    								{
		    									// Path for exactly one record: only the blank line,
		    									// no divider.
		    									Paragraph space = new Paragraph();
			    						 	addEmptyLine(space, 1);
			    				     		document.add(space); 
		    								}
	   		    							
	   		    						}while(cate_check12.moveToNext());
	   		    					}
	   				    	
	   		    				}
	   		            		
	   		            		
	   		            	// Third section and the last one that leaves count unchanged. Here the
	   		            	// query text and the heading text are identical.
	   		            	Cursor  cate_check11 = db.getServiceValuewithlimit(cate_check.getString(0),"Transmission Oil/Filter");		
 	            			System.out.println("+++cate_check1++"+cate_check11.getCount());

	   		            		// Writes output only when at least one transmission record exists
	   		            		// for this machine.
	   		            		if(cate_check11.getCount()>0)
	   		    				{
	   		            			Paragraph ServiceHeading13 = new Paragraph();
	   	                            // Heading text matches the query string exactly, unlike the
	   	                            // two sections above.
	   	                            ServiceHeading13.add(new Paragraph("Transmission Oil/Filter", Heading_fouteen));
	   	                            ServiceHeading13.setAlignment(Paragraph.ALIGN_LEFT);
	   	                            document.add(ServiceHeading13);
	   		    					
	   		    					
	   		    					// Given getCount()>0, moveToFirst succeeds and the loop visits
	   		    					// each transmission record in cursor order.
	   		    					if(cate_check11.moveToFirst())
	   		    					{
	   		    						do
	   		    						{
	   		    							// Fields 5, 7 and 8 are laid out exactly as in the
	   		    							// sections above; only the cursor differs.
	   		    							if(cate_check11.getString(5)!=null && !cate_check11.getString(5).equalsIgnoreCase("") )
	   		    							{
	   		    								PdfPTable v_Other= new PdfPTable(2);
							    						PdfPCell v_Other_cellOne= new PdfPCell(new Phrase("Service Date :",smallBold));
							    						PdfPCell v_Other_cellTwo= new PdfPCell(new Phrase(""+cate_check11.getString(5),normal));
							    						
									    				v_Other_cellOne.setBorder(Rectangle.NO_BORDER);
									    				v_Other_cellTwo.setBorder(Rectangle.NO_BORDER);
									    				v_Other.addCell(v_Other_cellOne);
									    				v_Other.addCell(v_Other_cellTwo);
							    						
									    				document.add(v_Other); 
	   		    								
	   		    								
	   		    							}
	   		    							
	   		    							// Primary part line, shown only when column 7 holds a
	   		    							// non-empty value.
	   		    							if(cate_check11.getString(7)!=null && !cate_check11.getString(7).equalsIgnoreCase("") )
	   		    							{
	   		    								PdfPTable v_Other= new PdfPTable(2);
							    						PdfPCell v_Other_cell9= new PdfPCell(new Phrase("Primary Part Number :",smallBold));
							    						PdfPCell v_Other_cell10= new PdfPCell(new Phrase(""+cate_check11.getString(7),normal));
							    						
									    				v_Other_cell9.setBorder(Rectangle.NO_BORDER);
									    				v_Other.addCell(v_Other_cell9);
									    				v_Other_cell10.setBorder(Rectangle.NO_BORDER);
									    				v_Other.addCell(v_Other_cell10);
							    						
									    				document.add(v_Other); 
	   		    								
	   		    								
	   		    							}
	   		    							// Secondary part line, shown only when column 8 holds
	   		    							// a non-empty value.
	   		    							if(cate_check11.getString(8)!=null && !cate_check11.getString(8).equalsIgnoreCase("") )
	   		    							{
	   		    								PdfPTable v_Other= new PdfPTable(2);
	   		    								PdfPCell v_Other_cell11= new PdfPCell(new Phrase("Secondary Part Number :",smallBold));
							    						PdfPCell v_Other_cell12= new PdfPCell(new Phrase(""+cate_check11.getString(8),normal));
							    						
									    				v_Other_cell11.setBorder(Rectangle.NO_BORDER);
									    				v_Other.addCell(v_Other_cell11);
									    				v_Other_cell12.setBorder(Rectangle.NO_BORDER);
									    				v_Other.addCell(v_Other_cell12);
							    						
									    				document.add(v_Other); 
	   		    								
	   		    								
	   		    							}
	   		    							
	   		    							
	   		    							// A record whose fields are all empty still produces
	   		    							// its separator, so empty records show up as extra
	   		    							// dashed rows or blank lines in the section.
	   		    							if(cate_check11.getCount() > 1)
	   		    							{
	   			    							if(!cate_check11.isLast())	
	   			    							{
	   					    						PdfPTable line1 = new PdfPTable(1);
	   					    				        line1.getDefaultCell().setBorder(Rectangle.NO_BORDER);
	   					    				        line1.addCell("----------------------------------------------------------------------");
	   					    				        document.add(line1);
	   			    							}
	   			    							else
	   			    							{
	   			    								// Last transmission record of several: a blank line
	   			    								// replaces the divider.
	   			    								Paragraph space = new Paragraph();
		   						 				addEmptyLine(space, 1);
		   				     					document.add(space); 
	   			    							}
	   		    							}
	   		    							else
		    								{
		    									// Only one transmission record: a blank line follows
		    									// it.
		    									Paragraph space = new Paragraph();
			    						 	addEmptyLine(space, 1);
			    				     		document.add(space); 
		    								}
	   		    					
	   		    						}while(cate_check11.moveToNext());
	   		    					}
	   				    		
	   		    				}
	   		            		
	   		            	// Coolant rows for this machine. From this section onward, every
	   		            	// section that returns rows also adds one to the shared count.
	   		            	Cursor  cate_check13 = db.getServiceValuewithlimit(cate_check.getString(0),"Coolant");		
	            			System.out.println("+++cate_check1++"+cate_check13.getCount());

	   		            		// Heading, count change and rows all depend on this test, so an
	   		            		// empty Coolant result leaves count unchanged.
	   		            		if(cate_check13.getCount()>0)
	   		    				{
	   		            			Paragraph ServiceHeading13 = new Paragraph();
	   	                            ServiceHeading13.add(new Paragraph("Coolant", Heading_fouteen));
	   	                            ServiceHeading13.setAlignment(Paragraph.ALIGN_LEFT);
	   	                            document.add(ServiceHeading13);
	   	                            
	   	                     		// Worked example: if count is 4 when this call starts and the
	   	                     		// first machine has non-empty Coolant, Tires and Grease
	   	                     		// sections, count ends that machine at 7, and the next machine
	   	                     		// continues from 7. The increment happens once per section,
	   	                     		// not once per record, and before any record is written.
	   	                     		count++;
	   		    				
	   		    					// Walks every coolant record in the order the query returned
	   		    					// them.
	   		    					if(cate_check13.moveToFirst())
	   		    					{
	   		    						do
	   		    						{
	   		    							// Coolant date from column 5, under the same
	   		    							// null/empty rule as the earlier sections.
	   		    							if(cate_check13.getString(5)!=null && !cate_check13.getString(5).equalsIgnoreCase("") )
	   		    							{
	   		    								PdfPTable v_Other= new PdfPTable(2);
							    						PdfPCell v_Other_cellOne= new PdfPCell(new Phrase("Service Date :",smallBold));
							    						PdfPCell v_Other_cellTwo= new PdfPCell(new Phrase(""+cate_check13.getString(5),normal));
							    						
									    				v_Other_cellOne.setBorder(Rectangle.NO_BORDER);
									    				v_Other_cellTwo.setBorder(Rectangle.NO_BORDER);
									    				v_Other.addCell(v_Other_cellOne);
									    				v_Other.addCell(v_Other_cellTwo);
							    						
									    				document.add(v_Other); 
	   		    								
	   		    								
	   		    							}
	   		    							
	   		    							// Primary part number from column 7.
	   		    							if(cate_check13.getString(7)!=null && !cate_check13.getString(7).equalsIgnoreCase("") )
	   		    							{
	   		    								PdfPTable v_Other= new PdfPTable(2);
							    						PdfPCell v_Other_cell9= new PdfPCell(new Phrase("Primary Part Number :",smallBold));
							    						PdfPCell v_Other_cell10= new PdfPCell(new Phrase(""+cate_check13.getString(7),normal));
							    						
									    				v_Other_cell9.setBorder(Rectangle.NO_BORDER);
									    				v_Other.addCell(v_Other_cell9);
									    				v_Other_cell10.setBorder(Rectangle.NO_BORDER);
									    				v_Other.addCell(v_Other_cell10);
							    						
									    				document.add(v_Other); 
	   		    								
	   		    								
	   		    							}
	   		    							// Secondary part number from column 8.
	   		    							if(cate_check13.getString(8)!=null && !cate_check13.getString(8).equalsIgnoreCase("") )
	   		    							{
	   		    								PdfPTable v_Other= new PdfPTable(2);
	   		    								PdfPCell v_Other_cell11= new PdfPCell(new Phrase("Secondary Part Number :",smallBold));
							    						PdfPCell v_Other_cell12= new PdfPCell(new Phrase(""+cate_check13.getString(8),normal));
							    						
									    				v_Other_cell11.setBorder(Rectangle.NO_BORDER);
									    				v_Other.addCell(v_Other_cell11);
									    				v_Other_cell12.setBorder(Rectangle.NO_BORDER);
									    				v_Other.addCell(v_Other_cell12);
							    						
									    				document.add(v_Other); 
	   		    								
	   		    								
	   		    							}
	   		    							
	   		    							
	   		    							// A Coolant section with four records yields three
	   		    							// dashed rows followed by one blank line.
	   		    							if(cate_check13.getCount() > 1)
	   		    							{
	   			    							if(!cate_check13.isLast())	
	   			    							{
	   					    						PdfPTable line1 = new PdfPTable(1);
	   					    				        line1.getDefaultCell().setBorder(Rectangle.NO_BORDER);
	   					    				        line1.addCell("----------------------------------------------------------------------");
	   					    				        document.add(line1);
	   			    							}
	   			    							else
	   			    							{
	   			    								// Final coolant record of several ends with a blank
	   			    								// line.
	   			    								Paragraph space = new Paragraph();
		   						 				addEmptyLine(space, 1);
		   				     					document.add(space); 
	   			    							}
	   		    							}
	   		    							else
		    								{
		    									Paragraph space = new Paragraph();
			    						 	addEmptyLine(space, 1);
			    				     		document.add(space); 
		    								}
	   		    					
	   		    						}while(cate_check13.moveToNext());
	   		    					}
	   				    		
	   		    				}
	   		            		
	   		            		
	   		            	 // Wiper Blades records. Their date is read from column 3 rather than
	   		            	 // column 5, unlike every other section in this method.
	   		            	 Cursor  cate_check14 = db.getServiceValuewithlimit(cate_check.getString(0),"Wiper Blades");		
 	            			System.out.println("+++cate_check1++"+cate_check14.getCount());

	   		            		// When no wiper records exist, the heading is not printed and
	   		            		// count is not incremented.
	   		            		if(cate_check14.getCount()>0)
	   		    				{
	   		            			Paragraph ServiceHeading13 = new Paragraph();
	   	                            ServiceHeading13.add(new Paragraph("Wiper Blades", Heading_fouteen));
	   	                            ServiceHeading13.setAlignment(Paragraph.ALIGN_LEFT);
	   	                            document.add(ServiceHeading13);
	   	                     		
	   	                     		// Counts this section once when it has rows, no matter how
	   	                     		// many records it lists; two wiper records still add just one.
	   	                     		count++;

	   		    					if(cate_check14.moveToFirst())
	   		    					{
	   		    						do
	   		    						{
	   		    							// Column 3 is the source of the Service Date line
	   		    							// here, while the part numbers still come from columns
	   		    							// 7 and 8, so a change to the date column must be made
	   		    							// here separately.
	   		    							if(cate_check14.getString(3)!=null && !cate_check14.getString(3).equalsIgnoreCase("") )
	   		    							{
	   		    								PdfPTable v_Other= new PdfPTable(2);
							    						PdfPCell v_Other_cellOne= new PdfPCell(new Phrase("Service Date :",smallBold));
							    						// Value cell built from column 3, matching the check
							    						// above.
							    						PdfPCell v_Other_cellTwo= new PdfPCell(new Phrase(""+cate_check14.getString(3),normal));
							    						
									    				v_Other_cellOne.setBorder(Rectangle.NO_BORDER);
									    				v_Other_cellTwo.setBorder(Rectangle.NO_BORDER);
									    				v_Other.addCell(v_Other_cellOne);
									    				v_Other.addCell(v_Other_cellTwo);
							    						
									    				document.add(v_Other); 
	   		    								
	   		    								
	   		    							}
	   		    							
	   		    							// Primary part number from column 7, as in all other
	   		    							// sections.
	   		    							if(cate_check14.getString(7)!=null && !cate_check14.getString(7).equalsIgnoreCase("") )
	   		    							{
	   		    								PdfPTable v_Other= new PdfPTable(2);
							    						PdfPCell v_Other_cell9= new PdfPCell(new Phrase("Primary Part Number :",smallBold));
							    						PdfPCell v_Other_cell10= new PdfPCell(new Phrase(""+cate_check14.getString(7),normal));
							    						
									    				v_Other_cell9.setBorder(Rectangle.NO_BORDER);
									    				v_Other.addCell(v_Other_cell9);
									    				v_Other_cell10.setBorder(Rectangle.NO_BORDER);
									    				v_Other.addCell(v_Other_cell10);
							    						
									    				document.add(v_Other); 
	   		    								
	   		    								
	   		    							}
	   		    							// Secondary part number from column 8.
	   		    							if(cate_check14.getString(8)!=null && !cate_check14.getString(8).equalsIgnoreCase("") )
	   		    							{
	   		    								PdfPTable v_Other= new PdfPTable(2);
	   		    								PdfPCell v_Other_cell11= new PdfPCell(new Phrase("Secondary Part Number :",smallBold));
							    						PdfPCell v_Other_cell12= new PdfPCell(new Phrase(""+cate_check14.getString(8),normal));
							    						
									    				v_Other_cell11.setBorder(Rectangle.NO_BORDER);
									    				v_Other.addCell(v_Other_cell11);
									    				v_Other_cell12.setBorder(Rectangle.NO_BORDER);
									    				v_Other.addCell(v_Other_cell12);
							    						
									    				document.add(v_Other); 
	   		    								
	   		    								
	   		    							}
	   		    							
	   		    							
	   		    							// Same separator rule: dashed rows between wiper
	   		    							// records and a blank line after the last one.
	   		    							if(cate_check14.getCount() > 1)
	   		    							{
	   			    							if(!cate_check14.isLast())	
	   			    							{
	   					    						PdfPTable line1 = new PdfPTable(1);
	   					    				        line1.getDefaultCell().setBorder(Rectangle.NO_BORDER);
	   					    				        line1.addCell("----------------------------------------------------------------------");
	   					    				        document.add(line1);
	   			    							}
	   			    							else
	   			    							{
	   			    								Paragraph space = new Paragraph();
		   						 				addEmptyLine(space, 1);
		   				     					document.add(space); 
	   			    							}
	   		    							}
	   		    							else
		    								{
		    									Paragraph space = new Paragraph();
			    						 	addEmptyLine(space, 1);
			    				     		document.add(space); 
		    								}
	   		    							
	   		    						}while(cate_check14.moveToNext());
	   		    					}
	   				    		
	   		    				}
	   		            		
	   		            	// Fuel Filter records, queried with their own string; this section and
	   		            	// the final Fuel section are queried and printed separately.
	   		            	Cursor  cate_check15 = db.getServiceValuewithlimit(cate_check.getString(0),"Fuel Filter");		
            			System.out.println("+++cate_check1++"+cate_check15.getCount());

	   		            		// Empty result: no heading, no rows and no increment of count.
	   		            		if(cate_check15.getCount()>0)
	   		    				{
	   		            			Paragraph ServiceHeading13 = new Paragraph();
	   	                            ServiceHeading13.add(new Paragraph("Fuel Filter", Heading_fouteen));
	   	                            ServiceHeading13.setAlignment(Paragraph.ALIGN_LEFT);
	   	                            document.add(ServiceHeading13);
	   	                     		
	   	                     		// Raises count by one for a non-empty Fuel Filter section, so
	   	                     		// with Coolant and Wiper Blades also present it would stand 3
	   	                     		// above its starting value at this point.
	   	                     		count++;

	   		    					if(cate_check15.moveToFirst())
	   		    					{
	   		    						do
	   		    						{
	   		    							// Date line from column 5, skipped when null or empty.
	   		    							if(cate_check15.getString(5)!=null && !cate_check15.getString(5).equalsIgnoreCase("") )
	   		    							{
	   		    								PdfPTable v_Other= new PdfPTable(2);
							    						PdfPCell v_Other_cellOne= new PdfPCell(new Phrase("Service Date :",smallBold));
							    						PdfPCell v_Other_cellTwo= new PdfPCell(new Phrase(""+cate_check15.getString(5),normal));
							    						
									    				v_Other_cellOne.setBorder(Rectangle.NO_BORDER);
									    				v_Other_cellTwo.setBorder(Rectangle.NO_BORDER);
									    				v_Other.addCell(v_Other_cellOne);
									    				v_Other.addCell(v_Other_cellTwo);
							    						
									    				document.add(v_Other); 
	   		    								
	   		    								
	   		    							}
	   		    							
	   		    							// Primary part number from column 7.
	   		    							if(cate_check15.getString(7)!=null && !cate_check15.getString(7).equalsIgnoreCase("") )
	   		    							{
	   		    								PdfPTable v_Other= new PdfPTable(2);
							    						PdfPCell v_Other_cell9= new PdfPCell(new Phrase("Primary Part Number :",smallBold));
							    						PdfPCell v_Other_cell10= new PdfPCell(new Phrase(""+cate_check15.getString(7),normal));
							    						
									    				v_Other_cell9.setBorder(Rectangle.NO_BORDER);
									    				v_Other.addCell(v_Other_cell9);
									    				v_Other_cell10.setBorder(Rectangle.NO_BORDER);
									    				v_Other.addCell(v_Other_cell10);
							    						
									    				document.add(v_Other); 
	   		    								
	   		    								
	   		    							}
	   		    							// Secondary part number from column 8.
	   		    							if(cate_check15.getString(8)!=null && !cate_check15.getString(8).equalsIgnoreCase("") )
	   		    							{
	   		    								PdfPTable v_Other= new PdfPTable(2);
	   		    								PdfPCell v_Other_cell11= new PdfPCell(new Phrase("Secondary Part Number :",smallBold));
							    						PdfPCell v_Other_cell12= new PdfPCell(new Phrase(""+cate_check15.getString(8),normal));
							    						
									    				v_Other_cell11.setBorder(Rectangle.NO_BORDER);
									    				v_Other.addCell(v_Other_cell11);
									    				v_Other_cell12.setBorder(Rectangle.NO_BORDER);
									    				v_Other.addCell(v_Other_cell12);
							    						
									    				document.add(v_Other); 
	   		    								
	   		    								
	   		    							}
	   		    							
	   		    							
	   		    							// Between fuel-filter records a dashed row, after the
	   		    							// last one a blank line.
	   		    							if(cate_check15.getCount() > 1)
	   		    							{
	   			    							if(!cate_check15.isLast())	
	   			    							{
	   					    						PdfPTable line1 = new PdfPTable(1);
	   					    				        line1.getDefaultCell().setBorder(Rectangle.NO_BORDER);
	   					    				        line1.addCell("----------------------------------------------------------------------");
	   					    				        document.add(line1);
	   			    							}
	   			    							else
	   			    							{
	   			    								Paragraph space = new Paragraph();
		   						 				addEmptyLine(space, 1);
		   				     					document.add(space); 
	   			    							}
	   		    							}
	   		    							else
		    								{
		    									Paragraph space = new Paragraph();
			    						 	addEmptyLine(space, 1);
			    				     		document.add(space); 
		    								}
	   		    							
	   		    						}while(cate_check15.moveToNext());
	   		    					}
	   				    		
	   		    				}
	   		    				
	   		            		
	   		            		
	   		            	// DEF Filter records, the seventh of the thirteen sections for this
	   		            	// machine.
	   		            	Cursor  cate_check16 = db.getServiceValuewithlimit(cate_check.getString(0),"DEF Filter");		
            			System.out.println("+++cate_check1++"+cate_check16.getCount());

	   		            		// Writes heading and rows only when the query found at least one
	   		            		// record.
	   		            		if(cate_check16.getCount()>0)
	   		    				{
	   		            			Paragraph ServiceHeading13 = new Paragraph();
	   	                            ServiceHeading13.add(new Paragraph("DEF Filter", Heading_fouteen));
	   	                            ServiceHeading13.setAlignment(Paragraph.ALIGN_LEFT);
	   	                            document.add(ServiceHeading13);
	   	                     		
	   	                     		// One increment for the whole DEF section, however many
	   	                     		// records it holds.
	   	                     		count++;

	   		    					if(cate_check16.moveToFirst())
	   		    					{
	   		    						do
	   		    						{
	   		    							// Date from column 5; a missing date hides only its
	   		    							// own line.
	   		    							if(cate_check16.getString(5)!=null && !cate_check16.getString(5).equalsIgnoreCase("") )
	   		    							{
	   		    								PdfPTable v_Other= new PdfPTable(2);
							    						PdfPCell v_Other_cellOne= new PdfPCell(new Phrase("Service Date :",smallBold));
							    						PdfPCell v_Other_cellTwo= new PdfPCell(new Phrase(""+cate_check16.getString(5),normal));
							    						
									    				v_Other_cellOne.setBorder(Rectangle.NO_BORDER);
									    				v_Other_cellTwo.setBorder(Rectangle.NO_BORDER);
									    				v_Other.addCell(v_Other_cellOne);
									    				v_Other.addCell(v_Other_cellTwo);
							    						
									    				document.add(v_Other); 
	   		    								
	   		    								
	   		    							}
	   		    							
	   		    							// Primary part number from column 7.
	   		    							if(cate_check16.getString(7)!=null && !cate_check16.getString(7).equalsIgnoreCase("") )
	   		    							{
	   		    								PdfPTable v_Other= new PdfPTable(2);
							    						PdfPCell v_Other_cell9= new PdfPCell(new Phrase("Primary Part Number :",smallBold));
							    						PdfPCell v_Other_cell10= new PdfPCell(new Phrase(""+cate_check16.getString(7),normal));
							    						
									    				v_Other_cell9.setBorder(Rectangle.NO_BORDER);
									    				v_Other.addCell(v_Other_cell9);
									    				v_Other_cell10.setBorder(Rectangle.NO_BORDER);
									    				v_Other.addCell(v_Other_cell10);
							    						
									    				document.add(v_Other); 
	   		    								
	   		    								
	   		    							}
	   		    							if(cate_check16.getString(8)!=null && !cate_check16.getString(8).equalsIgnoreCase("") )
	   		    							{
	   		    								PdfPTable v_Other= new PdfPTable(2);
	   		    								PdfPCell v_Other_cell11= new PdfPCell(new Phrase("Secondary Part Number :",smallBold));
							    						PdfPCell v_Other_cell12= new PdfPCell(new Phrase(""+cate_check16.getString(8),normal));
							    						
									    				v_Other_cell11.setBorder(Rectangle.NO_BORDER);
									    				v_Other.addCell(v_Other_cell11);
									    				v_Other_cell12.setBorder(Rectangle.NO_BORDER);
									    				v_Other.addCell(v_Other_cell12);
							    						
									    				document.add(v_Other); 
	   		    								
	   		    								
	   		    							}
	   		    							
	   		    							
	   		    							// Separator rule as above; a lone DEF record is
	   		    							// followed by a blank line only.
	   		    							if(cate_check16.getCount() > 1)
	   		    							{
	   			    							if(!cate_check16.isLast())	
	   			    							{
	   					    						PdfPTable line1 = new PdfPTable(1);
	   					    				        line1.getDefaultCell().setBorder(Rectangle.NO_BORDER);
	   					    				        line1.addCell("----------------------------------------------------------------------");
	   					    				        document.add(line1);
	   			    							}
	   			    							else
	   			    							{
	   			    								Paragraph space = new Paragraph();
		   						 				addEmptyLine(space, 1);
		   				     					document.add(space); 
	   			    							}
	   		    							}
	   		    							else
		    								{
		    									Paragraph space = new Paragraph();
			    						 	addEmptyLine(space, 1);
			    				     		document.add(space); 
		    								}
	   		    							
	   		    						}while(cate_check16.moveToNext());
	   		    					}
	   				    		
	   		    				}
	   		    				
	   		            		
	   		            		
	   		            	// Cab Filter records for the same machine key.
	   		            	Cursor  cate_check17 = db.getServiceValuewithlimit(cate_check.getString(0),"Cab Filter");		
            			System.out.println("+++cate_check1++"+cate_check17.getCount());

	   		            		// No cab-filter rows means this section is absent from the PDF.
	   		            		if(cate_check17.getCount()>0)
	   		    				{
	   		            			Paragraph ServiceHeading13 = new Paragraph();
	   	                            ServiceHeading13.add(new Paragraph("Cab Filter", Heading_fouteen));
	   	                            ServiceHeading13.setAlignment(Paragraph.ALIGN_LEFT);
	   	                            document.add(ServiceHeading13);
	   	                     		
	   	                     		// Increments count once for a non-empty Cab Filter section.
	   	                     		count++;

	   		    					if(cate_check17.moveToFirst())
	   		    					{
	   		    						do
	   		    						{
	   		    							// Date from column 5.
	   		    							if(cate_check17.getString(5)!=null && !cate_check17.getString(5).equalsIgnoreCase("") )
	   		    							{
	   		    								PdfPTable v_Other= new PdfPTable(2);
							    						PdfPCell v_Other_cellOne= new PdfPCell(new Phrase("Service Date :",smallBold));
							    						PdfPCell v_Other_cellTwo= new PdfPCell(new Phrase(""+cate_check17.getString(5),normal));
							    						
									    				v_Other_cellOne.setBorder(Rectangle.NO_BORDER);
									    				v_Other_cellTwo.setBorder(Rectangle.NO_BORDER);
									    				v_Other.addCell(v_Other_cellOne);
									    				v_Other.addCell(v_Other_cellTwo);
							    						
									    				document.add(v_Other); 
	   		    								
	   		    								
	   		    							}
	   		    							
	   		    							// Primary part number from column 7; secondary follows
	   		    							// from column 8.
	   		    							if(cate_check17.getString(7)!=null && !cate_check17.getString(7).equalsIgnoreCase("") )
	   		    							{
	   		    								PdfPTable v_Other= new PdfPTable(2);
							    						PdfPCell v_Other_cell9= new PdfPCell(new Phrase("Primary Part Number :",smallBold));
							    						PdfPCell v_Other_cell10= new PdfPCell(new Phrase(""+cate_check17.getString(7),normal));
							    						
									    				v_Other_cell9.setBorder(Rectangle.NO_BORDER);
									    				v_Other.addCell(v_Other_cell9);
									    				v_Other_cell10.setBorder(Rectangle.NO_BORDER);
									    				v_Other.addCell(v_Other_cell10);
							    						
									    				document.add(v_Other); 
	   		    								
	   		    								
	   		    							}
	   		    							if(cate_check17.getString(8)!=null && !cate_check17.getString(8).equalsIgnoreCase("") )
	   		    							{
	   		    								PdfPTable v_Other= new PdfPTable(2);
	   		    								PdfPCell v_Other_cell11= new PdfPCell(new Phrase("Secondary Part Number :",smallBold));
							    						PdfPCell v_Other_cell12= new PdfPCell(new Phrase(""+cate_check17.getString(8),normal));
							    						
									    				v_Other_cell11.setBorder(Rectangle.NO_BORDER);
									    				v_Other.addCell(v_Other_cell11);
									    				v_Other_cell12.setBorder(Rectangle.NO_BORDER);
									    				v_Other.addCell(v_Other_cell12);
							    						
									    				document.add(v_Other); 
	   		    								
	   		    								
	   		    							}
	   		    							
	   		    							
	   		    							// Dashed row between cab-filter records, blank line
	   		    							// after the last.
	   		    							if(cate_check17.getCount() > 1)
	   		    							{
	   			    							if(!cate_check17.isLast())	
	   			    							{
	   					    						PdfPTable line1 = new PdfPTable(1);
	   					    				        line1.getDefaultCell().setBorder(Rectangle.NO_BORDER);
	   					    				        line1.addCell("----------------------------------------------------------------------");
	   					    				        document.add(line1);
	   			    							}
	   			    							else
	   			    							{
	   			    								Paragraph space = new Paragraph();
		   						 				addEmptyLine(space, 1);
		   				     					document.add(space); 
	   			    							}
	   		    							}
	   		    							else
		    								{
		    									Paragraph space = new Paragraph();
			    						 	addEmptyLine(space, 1);
			    				     		document.add(space); 
		    								}
	   		    								
	   		    						}while(cate_check17.moveToNext());
	   		    					}
	   				    		
	   		    				}
	   		    				
	   		            		
	   		            	// Tires records; the section keeps the same three-field layout as the
	   		            	// filter sections.
	   		            	Cursor  cate_check19 = db.getServiceValuewithlimit(cate_check.getString(0),"Tires");		
            			System.out.println("+++cate_check1++"+cate_check19.getCount());

	   		            		// Prints nothing for this service when no tire records exist.
	   		            		if(cate_check19.getCount()>0)
	   		    				{
	   		            			Paragraph ServiceHeading13 = new Paragraph();
	   	                            ServiceHeading13.add(new Paragraph("Tires", Heading_fouteen));
	   	                            ServiceHeading13.setAlignment(Paragraph.ALIGN_LEFT);
	   	                            document.add(ServiceHeading13);
	   	                     		
	   	                     		// One increment per machine whose Tires section has rows.
	   	                     		count++;

	   		    					if(cate_check19.moveToFirst())
	   		    					{
	   		    						do
	   		    						{
	   		    							// Date from column 5.
	   		    							if(cate_check19.getString(5)!=null && !cate_check19.getString(5).equalsIgnoreCase("") )
	   		    							{
	   		    								PdfPTable v_Other= new PdfPTable(2);
							    						PdfPCell v_Other_cellOne= new PdfPCell(new Phrase("Service Date :",smallBold));
							    						PdfPCell v_Other_cellTwo= new PdfPCell(new Phrase(""+cate_check19.getString(5),normal));
							    						
									    				v_Other_cellOne.setBorder(Rectangle.NO_BORDER);
									    				v_Other_cellTwo.setBorder(Rectangle.NO_BORDER);
									    				v_Other.addCell(v_Other_cellOne);
									    				v_Other.addCell(v_Other_cellTwo);
							    						
									    				document.add(v_Other); 
	   		    								
	   		    								
	   		    							}
	   		    							
	   		    							// Primary part number from column 7.
	   		    							if(cate_check19.getString(7)!=null && !cate_check19.getString(7).equalsIgnoreCase("") )
	   		    							{
	   		    								PdfPTable v_Other= new PdfPTable(2);
							    						PdfPCell v_Other_cell9= new PdfPCell(new Phrase("Primary Part Number :",smallBold));
							    						PdfPCell v_Other_cell10= new PdfPCell(new Phrase(""+cate_check19.getString(7),normal));
							    						
									    				v_Other_cell9.setBorder(Rectangle.NO_BORDER);
									    				v_Other.addCell(v_Other_cell9);
									    				v_Other_cell10.setBorder(Rectangle.NO_BORDER);
									    				v_Other.addCell(v_Other_cell10);
							    						
									    				document.add(v_Other); 
	   		    								
	   		    								
	   		    							}
	   		    							if(cate_check19.getString(8)!=null && !cate_check19.getString(8).equalsIgnoreCase("") )
	   		    							{
	   		    								PdfPTable v_Other= new PdfPTable(2);
	   		    								PdfPCell v_Other_cell11= new PdfPCell(new Phrase("Secondary Part Number :",smallBold));
							    						PdfPCell v_Other_cell12= new PdfPCell(new Phrase(""+cate_check19.getString(8),normal));
							    						
									    				v_Other_cell11.setBorder(Rectangle.NO_BORDER);
									    				v_Other.addCell(v_Other_cell11);
									    				v_Other_cell12.setBorder(Rectangle.NO_BORDER);
									    				v_Other.addCell(v_Other_cell12);
							    						
									    				document.add(v_Other); 
	   		    								
	   		    								
	   		    							}
	   		    							
	   		    							
	   		    							// Separator logic as in every section: three tire
	   		    							// records yield two dashed rows and one blank line.
	   		    							if(cate_check19.getCount() > 1)
	   		    							{
	   			    							if(!cate_check19.isLast())	
	   			    							{
	   					    						PdfPTable line1 = new PdfPTable(1);
	   					    				        line1.getDefaultCell().setBorder(Rectangle.NO_BORDER);
	   					    				        line1.addCell("----------------------------------------------------------------------");
	   					    				        document.add(line1);
	   			    							}
	   			    							else
	   			    							{
	   			    								Paragraph space = new Paragraph();
		   						 				addEmptyLine(space, 1);
		   				     					document.add(space); 
	   			    							}
	   		    							}
	   		    							else
		    								{
		    									Paragraph space = new Paragraph();
			    						 	addEmptyLine(space, 1);
			    				     		document.add(space); 
		    								}
	   		    							
	   		    						}while(cate_check19.moveToNext());
	   		    					}
	   				    		
	   		    				}
	   					
	   					
	   					// Differential Oil records, the tenth section in the fixed order.
	   					Cursor  cate_check20 = db.getServiceValuewithlimit(cate_check.getString(0),"Differential Oil");		
            			System.out.println("+++cate_check1++"+cate_check20.getCount());

	   		            		// Output and the count increment both depend on this row test.
	   		            		if(cate_check20.getCount()>0)
	   		    				{
	   		            			Paragraph ServiceHeading13 = new Paragraph();
	   	                            ServiceHeading13.add(new Paragraph("Differential Oil", Heading_fouteen));
	   	                            ServiceHeading13.setAlignment(Paragraph.ALIGN_LEFT);
	   	                            document.add(ServiceHeading13);
	   	                     		
	   	                     		// Adds one to count; with every section from Coolant to here
	   	                     		// non-empty, count is now 7 above its starting value.
	   	                     		count++;

	   		    					if(cate_check20.moveToFirst())
	   		    					{
	   		    						do
	   		    						{
	   		    							// Date from column 5.
	   		    							if(cate_check20.getString(5)!=null && !cate_check20.getString(5).equalsIgnoreCase("") )
	   		    							{
	   		    								PdfPTable v_Other= new PdfPTable(2);
							    						PdfPCell v_Other_cellOne= new PdfPCell(new Phrase("Service Date :",smallBold));
							    						PdfPCell v_Other_cellTwo= new PdfPCell(new Phrase(""+cate_check20.getString(5),normal));
							    						
									    				v_Other_cellOne.setBorder(Rectangle.NO_BORDER);
									    				v_Other_cellTwo.setBorder(Rectangle.NO_BORDER);
									    				v_Other.addCell(v_Other_cellOne);
									    				v_Other.addCell(v_Other_cellTwo);
							    						
									    				document.add(v_Other); 
	   		    								
	   		    								
	   		    							}
	   		    							
	   		    							// Primary part number from column 7.
	   		    							if(cate_check20.getString(7)!=null && !cate_check20.getString(7).equalsIgnoreCase("") )
	   		    							{
	   		    								PdfPTable v_Other= new PdfPTable(2);
							    						PdfPCell v_Other_cell9= new PdfPCell(new Phrase("Primary Part Number :",smallBold));
							    						PdfPCell v_Other_cell10= new PdfPCell(new Phrase(""+cate_check20.getString(7),normal));
							    						
									    				v_Other_cell9.setBorder(Rectangle.NO_BORDER);
									    				v_Other.addCell(v_Other_cell9);
									    				v_Other_cell10.setBorder(Rectangle.NO_BORDER);
									    				v_Other.addCell(v_Other_cell10);
							    						
									    				document.add(v_Other); 
	   		    								
	   		    								
	   		    							}
	   		    							if(cate_check20.getString(8)!=null && !cate_check20.getString(8).equalsIgnoreCase("") )
	   		    							{
	   		    								PdfPTable v_Other= new PdfPTable(2);
	   		    								PdfPCell v_Other_cell11= new PdfPCell(new Phrase("Secondary Part Number :",smallBold));
							    						PdfPCell v_Other_cell12= new PdfPCell(new Phrase(""+cate_check20.getString(8),normal));
							    						
									    				v_Other_cell11.setBorder(Rectangle.NO_BORDER);
									    				v_Other.addCell(v_Other_cell11);
									    				v_Other_cell12.setBorder(Rectangle.NO_BORDER);
									    				v_Other.addCell(v_Other_cell12);
							    						
									    				document.add(v_Other); 
	   		    								
	   		    								
	   		    							}
	   		    							
	   		    							
	   		    							// Dashed rows between differential records, blank line
	   		    							// after the last.
	   		    							if(cate_check20.getCount() > 1)
	   		    							{
	   			    							if(!cate_check20.isLast())	
	   			    							{
	   					    						PdfPTable line1 = new PdfPTable(1);
	   					    				        line1.getDefaultCell().setBorder(Rectangle.NO_BORDER);
	   					    				        line1.addCell("----------------------------------------------------------------------");
	   					    				        document.add(line1);
	   			    							}
	   			    							else
	   			    							{
	   			    								Paragraph space = new Paragraph();
		   						 				addEmptyLine(space, 1);
		   				     					document.add(space); 
	   			    							}
	   		    							}
	   		    							else
		    								{
		    									Paragraph space = new Paragraph();
			    						 	addEmptyLine(space, 1);
			    				     		document.add(space); 
		    								}
	   		    							
	   		    						}while(cate_check20.moveToNext());
	   		    					}
	   				    		
	   		    				}
	   					
	   					
	   					// Transfercase Oil records, queried and headed with the same string.
	   					Cursor  cate_check21 = db.getServiceValuewithlimit(cate_check.getString(0),"Transfercase Oil");		
            			System.out.println("+++cate_check1++"+cate_check21.getCount());

	   		            		// Section skipped entirely when the query returns no rows.
	   		            		if(cate_check21.getCount()>0)
	   		    				{
	   		            			Paragraph ServiceHeading13 = new Paragraph();
	   	                            ServiceHeading13.add(new Paragraph("Transfercase Oil", Heading_fouteen));
	   	                            ServiceHeading13.setAlignment(Paragraph.ALIGN_LEFT);
	   	                            document.add(ServiceHeading13);
	   	                     		
	   	                     		// Another single increment for a non-empty section.
	   	                     		count++;

	   		    					if(cate_check21.moveToFirst())
	   		    					{
	   		    						do
	   		    						{
	   		    							// Date from column 5.
	   		    							if(cate_check21.getString(5)!=null && !cate_check21.getString(5).equalsIgnoreCase("") )
	   		    							{
	   		    								PdfPTable v_Other= new PdfPTable(2);
							    						PdfPCell v_Other_cellOne= new PdfPCell(new Phrase("Service Date :",smallBold));
							    						PdfPCell v_Other_cellTwo= new PdfPCell(new Phrase(""+cate_check21.getString(5),normal));
							    						
									    				v_Other_cellOne.setBorder(Rectangle.NO_BORDER);
									    				v_Other_cellTwo.setBorder(Rectangle.NO_BORDER);
									    				v_Other.addCell(v_Other_cellOne);
									    				v_Other.addCell(v_Other_cellTwo);
							    						
									    				document.add(v_Other); 
	   		    								
	   		    								
	   		    							}
	   		    							
	   		    							// Primary part number from column 7.
	   		    							if(cate_check21.getString(7)!=null && !cate_check21.getString(7).equalsIgnoreCase("") )
	   		    							{
	   		    								PdfPTable v_Other= new PdfPTable(2);
							    						PdfPCell v_Other_cell9= new PdfPCell(new Phrase("Primary Part Number :",smallBold));
							    						PdfPCell v_Other_cell10= new PdfPCell(new Phrase(""+cate_check21.getString(7),normal));
							    						
									    				v_Other_cell9.setBorder(Rectangle.NO_BORDER);
									    				v_Other.addCell(v_Other_cell9);
									    				v_Other_cell10.setBorder(Rectangle.NO_BORDER);
									    				v_Other.addCell(v_Other_cell10);
							    						
									    				document.add(v_Other); 
	   		    								
	   		    								
	   		    							}
	   		    							if(cate_check21.getString(8)!=null && !cate_check21.getString(8).equalsIgnoreCase("") )
	   		    							{
	   		    								PdfPTable v_Other= new PdfPTable(2);
	   		    								PdfPCell v_Other_cell11= new PdfPCell(new Phrase("Secondary Part Number :",smallBold));
							    						PdfPCell v_Other_cell12= new PdfPCell(new Phrase(""+cate_check21.getString(8),normal));
							    						
									    				v_Other_cell11.setBorder(Rectangle.NO_BORDER);
									    				v_Other.addCell(v_Other_cell11);
									    				v_Other_cell12.setBorder(Rectangle.NO_BORDER);
									    				v_Other.addCell(v_Other_cell12);
							    						
									    				document.add(v_Other); 
	   		    								
	   		    								
	   		    							}
	   		    							
	   		    							
	   		    							// Separator rule unchanged for transfer-case records.
	   		    							if(cate_check21.getCount() > 1)
	   		    							{
	   			    							if(!cate_check21.isLast())	
	   			    							{
	   					    						PdfPTable line1 = new PdfPTable(1);
	   					    				        line1.getDefaultCell().setBorder(Rectangle.NO_BORDER);
	   					    				        line1.addCell("----------------------------------------------------------------------");
	   					    				        document.add(line1);
	   			    							}
	   			    							else
	   			    							{
	   			    								Paragraph space = new Paragraph();
		   						 				addEmptyLine(space, 1);
		   				     					document.add(space); 
	   			    							}
	   		    							}
	   		    							else
		    								{
		    									Paragraph space = new Paragraph();
			    						 	addEmptyLine(space, 1);
			    				     		document.add(space); 
		    								}
	   		    								
	   		    						}while(cate_check21.moveToNext());
	   		    					}
	   				    		
	   		    				}
	   					
	   					
	   					// Grease records for this machine.
	   					Cursor  cate_check22 = db.getServiceValuewithlimit(cate_check.getString(0),"Grease");		
            			System.out.println("+++cate_check1++"+cate_check22.getCount());

	   		            		// No grease rows means no heading and no count change.
	   		            		if(cate_check22.getCount()>0)
	   		    				{
	   		            			Paragraph ServiceHeading13 = new Paragraph();
	   	                            ServiceHeading13.add(new Paragraph("Grease", Heading_fouteen));
	   	                            ServiceHeading13.setAlignment(Paragraph.ALIGN_LEFT);
	   	                            document.add(ServiceHeading13);
	   	                     		
	   	                     		// Counts the Grease section once when it has records.
	   	                     		count++;

	   		    					if(cate_check22.moveToFirst())
	   		    					{
	   		    						do
	   		    						{
	   		    							// Date from column 5.
	   		    							if(cate_check22.getString(5)!=null && !cate_check22.getString(5).equalsIgnoreCase("") )
	   		    							{
	   		    								PdfPTable v_Other= new PdfPTable(2);
							    						PdfPCell v_Other_cellOne= new PdfPCell(new Phrase("Service Date :",smallBold));
							    						PdfPCell v_Other_cellTwo= new PdfPCell(new Phrase(""+cate_check22.getString(5),normal));
							    						
									    				v_Other_cellOne.setBorder(Rectangle.NO_BORDER);
									    				v_Other_cellTwo.setBorder(Rectangle.NO_BORDER);
									    				v_Other.addCell(v_Other_cellOne);
									    				v_Other.addCell(v_Other_cellTwo);
							    						
									    				document.add(v_Other); 
	   		    								
	   		    								
	   		    							}
	   		    							
	   		    							// Primary part number from column 7.
	   		    							if(cate_check22.getString(7)!=null && !cate_check22.getString(7).equalsIgnoreCase("") )
	   		    							{
	   		    								PdfPTable v_Other= new PdfPTable(2);
							    						PdfPCell v_Other_cell9= new PdfPCell(new Phrase("Primary Part Number :",smallBold));
							    						PdfPCell v_Other_cell10= new PdfPCell(new Phrase(""+cate_check22.getString(7),normal));
							    						
									    				v_Other_cell9.setBorder(Rectangle.NO_BORDER);
									    				v_Other.addCell(v_Other_cell9);
									    				v_Other_cell10.setBorder(Rectangle.NO_BORDER);
									    				v_Other.addCell(v_Other_cell10);
							    						
									    				document.add(v_Other); 
	   		    								
	   		    								
	   		    							}
	   		    							if(cate_check22.getString(8)!=null && !cate_check22.getString(8).equalsIgnoreCase("") )
	   		    							{
	   		    								PdfPTable v_Other= new PdfPTable(2);
	   		    								PdfPCell v_Other_cell11= new PdfPCell(new Phrase("Secondary Part Number :",smallBold));
							    						PdfPCell v_Other_cell12= new PdfPCell(new Phrase(""+cate_check22.getString(8),normal));
							    						
									    				v_Other_cell11.setBorder(Rectangle.NO_BORDER);
									    				v_Other.addCell(v_Other_cell11);
									    				v_Other_cell12.setBorder(Rectangle.NO_BORDER);
									    				v_Other.addCell(v_Other_cell12);
							    						
									    				document.add(v_Other); 
	   		    								
	   		    								
	   		    							}
	   		    							
	   		    							
	   		    							// Dashed row between grease records, blank line after
	   		    							// the last.
	   		    							if(cate_check22.getCount() > 1)
	   		    							{
	   			    							if(!cate_check22.isLast())	
	   			    							{
	   					    						PdfPTable line1 = new PdfPTable(1);
	   					    				        line1.getDefaultCell().setBorder(Rectangle.NO_BORDER);
	   					    				        line1.addCell("----------------------------------------------------------------------");
	   					    				        document.add(line1);
	   			    							}
	   			    							else
	   			    							{
	   			    								Paragraph space = new Paragraph();
		   						 				addEmptyLine(space, 1);
		   				     					document.add(space); 
	   			    							}
	   		    							}
	   		    							else
		    								{
		    									Paragraph space = new Paragraph();
			    						 	addEmptyLine(space, 1);
			    				     		document.add(space); 
		    								}
	   		    								
	   		    						}while(cate_check22.moveToNext());
	   		    					}
	   				    		
	   		    				}
	   					
	   					
	   					// Fuel records, the thirteenth and last section, queried separately from
	   					// the earlier Fuel Filter section.
	   					Cursor  cate_check23 = db.getServiceValuewithlimit(cate_check.getString(0),"Fuel");		
            			System.out.println("+++cate_check1++"+cate_check23.getCount());

	   		            		// Only a non-empty result writes anything here.
	   		            		if(cate_check23.getCount()>0)
	   		    				{
	   		            			Paragraph ServiceHeading13 = new Paragraph();
	   	                            ServiceHeading13.add(new Paragraph("Fuel", Heading_fouteen));
	   	                            ServiceHeading13.setAlignment(Paragraph.ALIGN_LEFT);
	   	                            document.add(ServiceHeading13);
	   	                     		
	   	                     		// Last possible increment for this machine: when all ten
	   	                     		// sections from Coolant onward have rows, count rises by 10,
	   	                     		// e.g. from 4 to 14 for a single machine.
	   	                     		count++;

	   		    					if(cate_check23.moveToFirst())
	   		    					{
	   		    						do
	   		    						{
	   		    							// Date from column 5.
	   		    							if(cate_check23.getString(5)!=null && !cate_check23.getString(5).equalsIgnoreCase("") )
	   		    							{
	   		    								PdfPTable v_Other= new PdfPTable(2);
							    						PdfPCell v_Other_cellOne= new PdfPCell(new Phrase("Service Date :",smallBold));
							    						PdfPCell v_Other_cellTwo= new PdfPCell(new Phrase(""+cate_check23.getString(5),normal));
							    						
									    				v_Other_cellOne.setBorder(Rectangle.NO_BORDER);
									    				v_Other_cellTwo.setBorder(Rectangle.NO_BORDER);
									    				v_Other.addCell(v_Other_cellOne);
									    				v_Other.addCell(v_Other_cellTwo);
							    						
									    				document.add(v_Other); 
	   		    								
	   		    								
	   		    							}
	   		    							
	   		    							// Primary part number from column 7.
	   		    							if(cate_check23.getString(7)!=null && !cate_check23.getString(7).equalsIgnoreCase("") )
	   		    							{
	   		    								PdfPTable v_Other= new PdfPTable(2);
							    						PdfPCell v_Other_cell9= new PdfPCell(new Phrase("Primary Part Number :",smallBold));
							    						PdfPCell v_Other_cell10= new PdfPCell(new Phrase(""+cate_check23.getString(7),normal));
							    						
									    				v_Other_cell9.setBorder(Rectangle.NO_BORDER);
									    				v_Other.addCell(v_Other_cell9);
									    				v_Other_cell10.setBorder(Rectangle.NO_BORDER);
									    				v_Other.addCell(v_Other_cell10);
							    						
									    				document.add(v_Other); 
	   		    								
	   		    								
	   		    							}
	   		    							if(cate_check23.getString(8)!=null && !cate_check23.getString(8).equalsIgnoreCase("") )
	   		    							{
	   		    								PdfPTable v_Other= new PdfPTable(2);
	   		    								PdfPCell v_Other_cell11= new PdfPCell(new Phrase("Secondary Part Number :",smallBold));
							    						PdfPCell v_Other_cell12= new PdfPCell(new Phrase(""+cate_check23.getString(8),normal));
							    						
									    				v_Other_cell11.setBorder(Rectangle.NO_BORDER);
									    				v_Other.addCell(v_Other_cell11);
									    				v_Other_cell12.setBorder(Rectangle.NO_BORDER);
									    				v_Other.addCell(v_Other_cell12);
							    						
									    				document.add(v_Other); 
	   		    								
	   		    								
	   		    							}
	   		    							
	   		    							
	   		    							// Same closing rule for fuel records as for every
	   		    							// other section.
	   		    							if(cate_check23.getCount() > 1)
	   		    							{
	   			    							if(!cate_check23.isLast())	
	   			    							{
	   					    						PdfPTable line1 = new PdfPTable(1);
	   					    				        line1.getDefaultCell().setBorder(Rectangle.NO_BORDER);
	   					    				        line1.addCell("----------------------------------------------------------------------");
	   					    				        document.add(line1);
	   			    							}
	   			    							else
	   			    							{
	   			    								Paragraph space = new Paragraph();
		   						 				addEmptyLine(space, 1);
		   				     					document.add(space); 
	   			    							}
	   		    							}
	   		    							else
		    								{
		    									Paragraph space = new Paragraph();
			    						 	addEmptyLine(space, 1);
			    				     		document.add(space); 
		    								}
	   		    								
	   		    						}while(cate_check23.moveToNext());
	   		    					}
	   				    		
	   		    				}
	   					
	   					
	   					
	   					// A blank line after the last section closes the machine block, so
	   					// consecutive machines stay separated. A machine with no service rows at
	   					// all shows only its name, the dashed rule and this gap.
	   					Paragraph space_row = new Paragraph();
	   			    	addEmptyLine(space_row, 1);
	   			    	document.add(space_row);
	   					
					
	   				}while(cate_check.moveToNext());
				}
			
			}
			// Runs after the last machine, or directly when the machine table was empty.
			cate_check.close();
			// The handler is closed last, after the machine cursor that came from it.
			db.close();
					
		}
}
