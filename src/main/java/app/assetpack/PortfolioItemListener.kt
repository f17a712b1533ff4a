package app.assetpack

/** Listener handed to TransactionAdapter, which does not use it; history rows have no click. */
class PortfolioItemListener
