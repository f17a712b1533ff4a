package app.ui

/**
 * The same result contract as [PaperTResultView], under the name the quarterly presenter uses.
 */
interface PaperTActionListener : PaperTResultView
