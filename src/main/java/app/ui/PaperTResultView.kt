/*
 * Single-callback contract through which a SIP calculation delivers its three formatted results to
 * a screen.
 */
package app.ui

/**
 * Receives one SIP result. The slots are named after the calculator's inputs but carry, in order,
 * total invested, estimated returns and total value, as whole-number strings.
 */
interface PaperTResultView {
    fun showResults(monthlyInvestmentAmount: String, expectedReturnRate: String, investmentTimePeriod: String)
}
