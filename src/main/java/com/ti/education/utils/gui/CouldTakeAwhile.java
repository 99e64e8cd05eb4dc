package com.ti.education.utils.gui;

import java.awt.Container;
import java.awt.Frame;

import javax.swing.SwingUtilities;

/** This class is useful for methods that do a long task on the AWT EventDispatchThread
 * In place of long task, there is a Runnable that does a task in the background.
 *
 * If it takes longer than the given number of seconds, a progress dialog comes up so user has feedback.
 * 
 * <p><b>Example of use</b>
 * <pre>
 * new CouldTakeAwhile(mainApp.getFrame(),
 *                 new Runnable()
 *                 { public void run()
 *                     { doLongTimeComputationHere();
 *                     } }
 * ).start();
 * </pre>
 */
public class CouldTakeAwhile 
    {
    /**
     * With a delay of zero the polling loop in start() makes no passes, so the dialog is created
     * unless the task has already finished.
     */
    private static final int DEFAULT_DIALOG_DELAY = 0;
    private ProgressBarDialog dlg = null;
    private java.lang.Runnable mRunnable = null;
    private boolean mDoneRunning = false;
    private Container mMainFrame = null;
    private int mSecondsUntilDialog = 0;
    private String mMessage;

    public CouldTakeAwhile(Container mainFrame, String message, int secondsUntilDialog, java.lang.Runnable runnable) 
        {
        mRunnable = runnable;
        mMainFrame = mainFrame;
        mSecondsUntilDialog = secondsUntilDialog;
        mMessage = message;
        }

    public CouldTakeAwhile(Container mainFrame, String message, java.lang.Runnable runnable) 
        { this(mainFrame, message, DEFAULT_DIALOG_DELAY, runnable);
        }

    public CouldTakeAwhile(Container mainFrame, java.lang.Runnable runnable) 
        { this(mainFrame, "", DEFAULT_DIALOG_DELAY, runnable);
        }

    /** After the CouldTakeAwhile is constructed, call start() to cause execution of 
     * the given runnable.
     */
    public void start() 
        { 
        // Off the event thread no dialog is shown; the task simply runs on the caller's thread.
        if (SwingUtilities.isEventDispatchThread())
            { 
            // The task runs on a worker thread so the event thread can show the modal dialog,
            // whose setVisible(true) keeps pumping events until the worker hides it.
            new Thread()
                { public void run()
                    { try
                       { mRunnable.run();
                       } finally
                       { synchronized (CouldTakeAwhile.this) 
                           { if (dlg != null)
                               {
                               // wait until the modal dialog is shown before hiding it
                               while (!dlg.isVisible()) 
                                   { try
                                       { Thread.sleep(50);
                                       } catch (InterruptedException e)
                                       { ;
                                       }
                                   }
                               // Hiding is posted only after the dialog is visible; hiding it
                               // earlier would leave the blocking setVisible(true) below with
                               // nobody to close it.
                               SwingUtilities.invokeLater(new Runnable()
                                   { public void run() { dlg.setVisible(false); } });
                               }
                           mDoneRunning = true;
                           }
                       }
                    }
                }.start();

            // Sleeps 50 ms per pass, so 20 passes make one second: a delay of 3 waits up to 60
            // passes, leaving early once the worker finishes.
            for (int i = 0, max = 20 * mSecondsUntilDialog; !mDoneRunning && i < max; i++) 
                { try
                    { Thread.sleep(50);
                    } catch (InterruptedException e1)
                    { ;
                    }
                }
            // Creating the dialog and setting mDoneRunning share this lock, so the worker either
            // sees dlg and waits for it to appear, or has already finished and no dialog is made.
            synchronized (this) 
                { if (!mDoneRunning)
                    { dlg = new ProgressBarDialog((Frame)mMainFrame);
                    dlg.setText(mMessage);
                    }
                }
            // setVisible(true) on the modal dialog blocks until the worker hides it; dispose then
            // releases it.
            if (!mDoneRunning)
                { dlg.setVisible(true); 
                dlg.dispose();
                }
            }
        else        
            { mRunnable.run();
            }
        }// end start()
    }//end class CouldTakeAwhile
