package se.elnefen.carealot.internal.data.service.booking
